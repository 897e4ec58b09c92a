/*
 * Groups shared string and int constants. KEY holds a parameter name, and VAL holds numeric codes:
 * two move-action types, an address type and a request code. The top-level fields hold waybill
 * mode strings, organization filter names, a user type and statistics type names.
 */
package com.vallania.yjwl_inside.app;

public class SysParam {


    /**
     * Key names, kept apart from the values in VAL.
     */
    public static class KEY {

        public static final String ADDR_TYPE = "addrType";

    }

    public static class VAL {

        /**
         * The two move-action types are distinguished only by 1 and 0.
         */
        public static final int ACTION_MOVE_TYPE_CODE = 1;

        public static final int ACTION_MOVE_TYPE_USER = 0;

        public static final int LTS_ADDR_TYPE_RECIEVE = 292;

        /**
         * Request code used when selecting an organization.
         */
        public static final int REQUEST_SELECT_ORGAN = 10086;

    }


    /**
     * The waybill mode strings share WAYBILL_ as a prefix.
     */
    public static final String WAYBILL_UPDATE = "update";

    public static final String WAYBILL_INPUT = "input";

    public static final String WAYBILL_CHANGE = "change";

    public static final String WAYBILL_FLAG = "flag";

    /**
     * These filter names parallel the organization lists that YJApplication holds as static
     * fields.
     */
    public static final String DRIVER_ORG = "driverOrgList";

    public static final String NOT_BUSINESS_LOCK = "notBusinessLock";

    public static final String ALL = "all";

    public static final String NOT_BUSINESS = "notBusiness";

    public static final String NOT_LOCK = "notLock";

    public static final String USERTYPE = "MOBILE";

    /**
     * Statistics type names each end in _Statistics.
     */
    public static final String STATISTICS_TAKE = "Take_Statistics";

    public static final String STATISTICS_PROFIT = "Profit_Statistics";

    public static final String STATISTICS_REPERTORY = "Repertory_Statistics";

    public static final String STATISTICS_ARRIVAL = "Arrival_Statistics";

    public static final String STATISTICS_RETURN = "Return_Statistics";


}
