/*
 * Stand-in for the server-side rules of the company's goods-return and branch services that the
 * generic rules of BackendServer can't give: the review state of a return application
 * (returnCoods), which the returns list (WaybillReturnListActivity, one tab per state) reads, and
 * of a reverse-sign application (reverse), the review of advance recharges, and the branches nearest to a point (org/nearOrgs), which the
 * nearby-branch screens read.
 * - returnCoods/applyOrder: a new application waits for review (status PENDING_APPROVAL) from the
 *   time it was made, applied for by the user's org (applyOrg, applyOrgId); the generic write then stores it.
 *   appPageList: the filter's 申请部门 (applyOrgNo, a list of org ids) names the applying orgs (applyOrgId).
 * - returnCoods/update: the review passes the application that applyId names (APPROVAL).
 * - returnCoods/back: the review turns it down (NOT_PASS) with the posted comment; the generic
 *   write then merges it.
 * - returnCoods/delete and reverse/cancel: the applicant withdraws the application that the posted
 *   id names; it is kept as cancelled (CANCEL, with the time), as the lists' "已取消" tab reads it.
 * - historyAddressInner/create: a new delivery address belongs to the user's org (departmentOrg,
 *   departmentOrgId), which the list's 操作部门 filter asks for (departmentOrgIds); the generic
 *   write and read then store and list them. saveOrUpdate (a waybill's address, from 签收): the
 *   address with the posted orderNo is updated, else a new one is made as create makes it; the
 *   waybill waiting to be signed ("orderSign") takes it as its detailAddress.
 *   getHistoryAddressInnerByOrderNo: the address with the posted orderNo, else none (null).
 * - reverse (reverse sign): applyFor keeps a new application waiting (status PENDING_APPROVAL,
 *   applyStatus its text), applied for by the user's org (applyOrg) with the posted reason
 *   (applyReason), and the generic write stores it; findList reads the tab's state
 *   (posted as applyStatus) from status; apply passes or turns down (the posted status) the
 *   waiting application of the posted waybill at a time (approveTime and modifyTime, which the
 *   list shows; a passed one puts the signed waybill back to 到站待提, to be signed again); orderIsPay says whether the waybill ("order"
 *   record) was paid online (its onlinePay).
 * - orgAdvanceRechargeApply/review and reject: the advance-recharge applications that applyIds name
 *   are passed (CHECKED, 已通过) or turned down (REJECT, 已驳回) with the posted remark by the user
 *   (reviewer) of the user's org (reviewOrg, reviewOrgId), as the list shows them (AdvanceReviewActivity); a
 *   passed one tops up the advance account of the org that applied (orgId), with a 申请充值
 *   (APPLY_RECHARGE) movement of it, which 发放信息 lists; unreview (反审核) puts the passed
 *   application that id names back to review (APPLY) and takes the amount back off the account
 *   (a 充值反审核扣减, DE_AUDIT_DEDUCT, movement).
 * - orderQuestion/reportQuestionOrder: a problem waybill is reported (NORMAL, 已上报) at the time
 *   (reportDate) by the user (reportPerson) of the user's org (reportOrg, reportOrgId); it and
 *   dealQuestionOrder (handling: the posted exceptionState, with its text) keep the waybill
 *   number (orderNumber) as orderNo, which the app posts with a time suffix, and the chosen
 *   sub-waybills (subOrderNos) joined with ";" as exceptionOrderSub; the generic write
 *   then stores or merges it. getQuestionOrderDetail: the question with imgs, the addresses in
 *   the object storage of the photos uploaded for it (the callbacks of type ERROR_ORDER_REPORT
 *   kept in "file", which name the question by its id), and its waybill's ("order" record)
 *   billing time (createTime), goods and pieces (goodsNameTotal, numTotal) as billingDate,
 *   goodsName and goodsNum.
 * - achievements/getEmployee (salesman filter): the employees ("emp": id, name, jianpin) of the
 *   user's org.
 * - bigCustomer/pageList: the generic page read of the big-customer accounts, wrapped as the
 *   account list reads it ({pageResult: page}, BigManagerListBean).
 * - bigCustomer/add and update: the server keeps an account's collection proportion as a number
 *   (the form posts it as text: empty text is none) and the name of the chosen org (takeOrgId) as
 *   takeOrg; a new account has its whole credit line left (remainAmount) and none used
 *   (consumeAmount 0), an edited one its posted line less what it used; the generic write then
 *   stores or merges it.
 * - bigCustomer/pageListUser: the registered user of the customer app ("huodiUser") with the posted
 *   phone, which the new account takes its name, ID card and user id from; an error when none.
 * - bigCustomer/delete (停用): the accounts that the posted ids name are locked (status LOCK), not
 *   removed; the list of them is the answer (BigManagerPresent.delete reads a list).
 * - bigCustomer/relieveTakeLimit: the account that id names may bill again (takeLimit false); the
 *   account is the answer.
 * - bigCustomer/creditLine/detailList: the credit-line movements of an account are held in their
 *   own collection ("creditLine", one record a waybill); the generic page read of that collection.
 * - org/nearOrgs: the branches ("org" records, at any depth of the tree, with latY and lngX) nearest to the posted point,
 *   nearest first, with their distance in metres (distance) and kilometres (km), one page of
 *   pagingConfig as a bare list (NearbyBranchPresent reads a list).
 * - cate/getCategoryValueByIdentification: the values of the group the request names, whose own
 *   identification is the group's followed by "_" and a code (YCLX -> YCLX_SH, as the exception
 *   report reads them), with the posted name when there is one; a group with no such values is
 *   left to the generic read.
 * - driverAccount/addTakeDriver and updateTakeDriver: the branch takes on the registered driver that
 *   the posted phone (add) or driverId (edit) names, with the posted branch, hours and rights
 *   (DriverAccountEditActivity), that branch's name (tmsTakeOrg) and its company's, the org that
 *   holds it (branchOrgName); an unknown driver answers an error.
 * - driverAccount/addDriverLimit (the list's 停用 / 启用): the driver that driverId names is
 *   locked (reviewStatus LOCK, 停用) or enabled (VALID, 启用) as status says; the row is the answer.
 *   queryPageList: the filter's status (LOCK, VALID) names the drivers of that reviewStatus.
 * - meeting/create: a new meeting is CREATED (status); the generic write then stores it.
 * - meeting/pageList: the meetings whose day (of beginTime) falls within the posted days beginTime
 *   to endTime (MeetingSignListActivity asks this month's), with the posted status and orgs, one
 *   page of pagingConfig; a meeting without a time is listed on any day.
 * - meeting/sign: the employee ("emp") whose signCode is the posted one signs the meeting of
 *   meetingId once: a "meetingSign" record {meetingId, empId, name, staffNo, position, orgName,
 *   signTime}; the meeting's signTotal counts them; an unknown code answers an error.
 *   meeting/pageListRecord: the generic page read of the signs of the posted meetingId.
 * - exceptionTracking/process: the hub exception that id names is dealt (status and dealStatus DEAL, as
 *   the list's filter asks by status) by the
 *   user (deal) of the user's org (dealOrg); the row is the answer.
 * - notice/pageClaimsAndPenaltyLists: the posted type is the notices' noticeType (fines, claims).
 *   notice/pageLists: the 系统公告 list (page and size posted bare): the notices that are neither;
 *   Home's pop-ups (appPop posted): the notices of every kind to pop up (appPop not false) not yet read.
 * - notice/setNoticeStatus: the notices that the posted ids name are read (noticeStatus 1);
 *   notice/noticeStatusNums counts the unread ones (no noticeStatus) by noticeType: fines
 *   (administration), claims, and the others (noticeNum), as Home's tiles and bell show them.
 * - org/getOrgAccountByEmployeeId: the deposit account ("cashDeposit" record) of the posted
 *   employee's org (an account's id is its org's), Home's deposit banner; {} when it has none.
 * - cashDeposit/detailPageList: the movements of a deposit account are held in their own collection
 *   ("cashDepositDetail", one record a waybill); the generic page read of that collection.
 * - cashDeposit/getCreditLineByOrgId: the deposit account of the posted orgId; updateCreditLine
 *   sets its creditLimit and, when posted, its creditLine (newCreditLine) with the balance left
 *   of it (creditBalance: the line less useAmount); the account is the answer.
 * answer() gives {code, desc, data} for a path it answers and null for any other.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.now;

final class MiscRules {

    /** The states of a problem waybill, each followed by its text (ReportExceptionInfoActivity's list). */
    private static final List<String> QUESTION_STATES = java.util.Arrays.asList(
            "NORMAL", "已上报", "DEAL", "已处理", "CANCEL", "已取消", "FINISH", "已结束");

    private MiscRules() {
    }

    static Object[] answer(BackendServer server, String collection, String name, Map<String, Object> body,
                           Map<String, Object> caller) {
        switch (collection + "/" + name) {
            case "returnCoods/applyOrder":
                body.put("status", "PENDING_APPROVAL");
                body.put("statusString", "待审核");
                body.put("applyTime", now());
                body.put("applyOrg", caller == null ? null : caller.get("orgName"));
                body.put("applyOrgId", caller == null ? null : caller.get("orgId"));
                return null;
            case "returnCoods/appPageList":
                body.put("applyOrgIds", body.remove("applyOrgNo")); // 申请部门: the applying orgs' ids
                return null;
            case "returnCoods/update":
                for (Map<String, Object> record : server.live("returnCoods")) {
                    if (String.valueOf(record.get("id")).equals(String.valueOf(body.get("applyId")))) {
                        record.put("status", "APPROVAL");
                        record.put("statusString", "审核通过");
                        record.put("approveTime", now());
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"u0002", "退货申请不存在", null};
            case "returnCoods/back":
                body.put("status", "NOT_PASS");
                body.put("statusString", "审核不通过");
                body.put("modifyTime", now());
                return null;
            case "returnCoods/delete":
            case "reverse/cancel":
                for (Map<String, Object> record : server.live(collection)) {
                    if (String.valueOf(record.get("id")).equals(String.valueOf(body.get("id")))) {
                        record.put("status", "CANCEL");
                        record.put("returnCoods".equals(collection) ? "statusString" : "applyStatus", "已取消");
                        record.put("modifyTime", now());
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"u0002", "申请不存在", null};
            case "historyAddressInner/getHistoryAddressInnerByOrderNo":
                // The address kept for the waybill (签收's 维护), or none: one made on 派送地址 is no waybill's.
                for (Map<String, Object> record : server.live("historyAddressInner")) {
                    if (record.get("orderNo") != null && String.valueOf(body.get("orderNo")).equals(String.valueOf(record.get("orderNo")))) {
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"0000", "", null};
            case "historyAddressInner/saveOrUpdate":
                // The waybill waiting to be signed shows it as its 派送地址 (detailAddress).
                for (Map<String, Object> waybill : server.live("orderSign")) {
                    if (String.valueOf(body.get("orderNo")).equals(String.valueOf(waybill.get("orderNo")))) waybill.put("detailAddress", body.get("detailAddress"));
                }
                // The address of a waybill (签收's 维护, keyed by orderNo) is updated when it has one.
                for (Map<String, Object> record : server.live("historyAddressInner")) {
                    if (String.valueOf(body.get("orderNo")).equals(String.valueOf(record.get("orderNo")))) {
                        record.putAll(body);
                        return new Object[]{"0000", "", record};
                    }
                }
                // fall through: a new one belongs to the user's org, as one made on the list does
            case "historyAddressInner/create":
                body.put("departmentOrg", caller == null ? null : caller.get("orgName"));
                body.put("departmentOrgId", caller == null ? null : caller.get("orgId"));
                return null;
            case "historyAddressInner/pageList":
                body.put("departmentOrgId", body.remove("departmentOrgIds"));
                return null;
            case "driverAccount/addTakeDriver":
            case "driverAccount/updateTakeDriver":
                String key = body.get("driverId") != null ? "driverId" : "driverPhone";
                for (Map<String, Object> driver : server.live("driverAccount")) {
                    if (String.valueOf(body.get(key)).equals(String.valueOf(driver.get(key)))) {
                        driver.putAll(body);
                        Map<String, Object> org = BackendServer.nested(server.live("org"), body.get("takeOrgId"));
                        if (org != null) driver.put("tmsTakeOrg", org.get("name"));
                        Map<String, Object> branch = parent(server.live("org"), body.get("takeOrgId"));
                        if (branch != null) driver.put("branchOrgName", branch.get("name"));
                        driver.put("takeTime", now());
                        return new Object[]{"0000", "", driver};
                    }
                }
                return new Object[]{"u0002", "司机不存在", null};
            case "driverAccount/addDriverLimit":
                // 停用 / 启用 (status false / true) of the driver that driverId names; the row is the answer.
                for (Map<String, Object> driver : server.live("driverAccount")) {
                    if (driver.get("driverId") == null || number(driver.get("driverId")) != number(body.get("driverId"))) continue;
                    boolean on = Boolean.TRUE.equals(body.get("status"));
                    driver.put("reviewStatus", on ? "VALID" : "LOCK");
                    driver.put("reviewStatusStr", on ? "启用" : "停用");
                    return new Object[]{"0000", "", driver};
                }
                return new Object[]{"u0002", "司机不存在", null};
            case "driverAccount/queryPageList": // the filter's 状态 (VALID 启用, LOCK 停用) is the driver's reviewStatus
                body.put("reviewStatus", body.remove("status"));
                return null;
            case "orderQuestion/reportQuestionOrder":
                body.put("exceptionState", "NORMAL");
                body.put("reportDate", now());
                body.put("reportPerson", caller == null ? null : caller.get("name"));
                body.put("reportOrg", caller == null ? null : caller.get("orgName"));
                body.put("reportOrgId", caller == null ? null : caller.get("orgId")); // the list's 上报部门 (reportOrgIds)
                // fall through: a report then takes the waybill number and its state's text as a handling does
            case "orderQuestion/dealQuestionOrder":
                // The app posts orderNo as "<waybill>:<millis>"; orderNumber is the waybill.
                body.put("orderNo", body.get("orderNumber"));
                if (body.get("subOrderNos") instanceof List) {
                    body.put("exceptionOrderSub", ((List<?>) body.get("subOrderNos")).stream()
                            .map(String::valueOf).collect(java.util.stream.Collectors.joining(";")));
                }
                int state = QUESTION_STATES.indexOf(body.get("exceptionState"));
                body.put("status", body.get("exceptionState"));
                if (state >= 0) {
                    body.put("statusAsString", QUESTION_STATES.get(state + 1));
                    body.put("exceptionStateStr", QUESTION_STATES.get(state + 1));
                }
                return null;
            case "orderQuestion/getQuestionOrderDetail":
                return question(server, body);
            case "achievements/getEmployee":
                List<Object> employees = new ArrayList<>();
                for (Map<String, Object> emp : server.live("emp")) {
                    if (caller == null || number(emp.get("orgId")) != number(caller.get("orgId"))) continue;
                    Map<String, Object> employee = new LinkedHashMap<>();
                    for (String field : new String[]{"id", "name", "jianpin"}) employee.put(field, emp.get(field));
                    employees.add(employee);
                }
                return new Object[]{"0000", "", employees};
            case "meeting/create":
                body.put("status", "CREATED");
                return null;
            case "meeting/pageList":
                return meetings(server, body);
            case "meeting/sign":
                return meetingSign(server, body);
            case "meeting/pageListRecord":
                return new Object[]{"0000", "", server.readOf("meetingSign", body)};
            case "reverse/applyFor":
                body.put("status", "PENDING_APPROVAL");
                body.put("applyStatus", "待审批");
                body.put("applyTime", now());
                body.put("applyOrg", caller == null ? null : caller.get("orgName"));
                body.put("applyReason", body.get("reason"));
                return null;
            case "reverse/findList":
                body.put("status", body.remove("applyStatus"));
                return null;
            case "reverse/apply":
                for (Map<String, Object> record : server.live("reverse")) {
                    if (String.valueOf(body.get("orderNo")).equals(String.valueOf(record.get("orderNo")))
                            && "PENDING_APPROVAL".equals(record.get("status"))) {
                        record.put("status", body.get("status"));
                        record.put("applyStatus", "APPROVAL".equals(body.get("status")) ? "审批通过" : "审批未通过");
                        record.put("approveTime", now());
                        record.put("modifyTime", record.get("approveTime"));
                        for (String kept : new String[]{"order", "orderSign"}) {
                            for (Map<String, Object> waybill : server.live(kept)) {
                                if ("APPROVAL".equals(body.get("status")) && "YDZT_KHQS".equals(waybill.get("statusCode"))
                                        && String.valueOf(body.get("orderNo")).equals(String.valueOf(waybill.get("orderNo")))) {
                                    waybill.put("statusCode", "YDZT_DZDT");
                                    waybill.put("status", "到站待提");
                                    waybill.remove("signTime");
                                }
                            }
                        }
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"u0002", "反签收申请不存在", null};
            case "reverse/orderIsPay":
                for (Map<String, Object> order : server.live("order")) {
                    if (String.valueOf(body.get("orderNo")).equals(String.valueOf(order.get("orderNo")))) {
                        return new Object[]{"0000", "", Boolean.TRUE.equals(order.get("onlinePay"))};
                    }
                }
                return new Object[]{"0000", "", false};
            case "orgAdvanceRechargeApply/review":
                return review(server, body, "CHECKED", caller);
            case "orgAdvanceRechargeApply/reject":
                return review(server, body, "REJECT", caller);
            case "orgAdvanceRechargeApply/unreview": {
                Map<String, Object> passed = BackendServer.nested(server.live("orgAdvanceRechargeApply"), body.get("id"));
                if (passed == null || !"CHECKED".equals(passed.get("applyStatus"))) return new Object[]{"u0002", "申请未通过审核", null};
                passed.put("applyStatus", "APPLY");
                passed.put("applyStatusStr", "待审核");
                Map<String, Object> account = SettingsRules.account(server, passed.get("orgId"));
                if (account != null) credit(server, account, passed, false);
                return new Object[]{"0000", "", passed};
            }
            case "bigCustomer/pageList":
                return bigCustomers(server, body);
            case "bigCustomer/add":
            case "bigCustomer/update":
                if (body.get("collectProportion") instanceof String) {
                    String proportion = ((String) body.get("collectProportion")).trim();
                    body.put("collectProportion", proportion.isEmpty() ? null : Double.valueOf(proportion));
                }
                Map<String, Object> takeOrg = BackendServer.nested(server.live("org"), body.get("takeOrgId"));
                if (takeOrg != null) body.put("takeOrg", takeOrg.get("name"));
                // What is left of the posted line: all of it on a new account, the line less what was used on an edit.
                Map<String, Object> held = "add".equals(name) ? null : BackendServer.nested(server.live("bigCustomer"), body.get("id"));
                if ("add".equals(name) || body.get("creditLine") != null) {
                    body.put("remainAmount", body.get("creditLine") == null ? null : new java.math.BigDecimal(String.valueOf(body.get("creditLine")).trim())
                            .subtract(java.math.BigDecimal.valueOf(held == null ? 0 : number(held.get("consumeAmount"))).stripTrailingZeros()));
                }
                if ("add".equals(name)) body.put("consumeAmount", 0);
                return null;
            case "bigCustomer/pageListUser":
                for (Map<String, Object> user : server.live("huodiUser")) {
                    if (String.valueOf(body.get("phone")).equals(String.valueOf(user.get("phone")))) {
                        return new Object[]{"0000", "", user};
                    }
                }
                return new Object[]{"u0002", "该手机号未注册", null};
            case "bigCustomer/delete":
                List<Object> locked = new ArrayList<>();
                for (Map<String, Object> record : server.live("bigCustomer")) {
                    for (Object id : body.get("id") instanceof List ? (List<?>) body.get("id") : new ArrayList<>()) {
                        if (record.get("id") != null && number(id) == number(record.get("id"))) {
                            record.put("status", "LOCK");
                            locked.add(record);
                        }
                    }
                }
                return new Object[]{"0000", "", locked};
            case "bigCustomer/relieveTakeLimit":
                for (Map<String, Object> record : server.live("bigCustomer")) {
                    if (record.get("id") != null && number(body.get("id")) == number(record.get("id"))) {
                        record.put("takeLimit", false);
                        record.put("takeLimitAsString", "否");
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"u0002", "大客户不存在", null};
            case "bigCustomer/detailList":
                return new Object[]{"0000", "", server.readOf("creditLine", body)};
            case "notice/setNoticeStatus":
                for (Map<String, Object> notice : server.live("notice")) {
                    for (Object id : body.get("id") instanceof List ? (List<?>) body.get("id") : new ArrayList<>()) {
                        if (notice.get("id") != null && number(id) == number(notice.get("id"))) notice.put("noticeStatus", 1);
                    }
                }
                return new Object[]{"0000", "", null};
            case "notice/noticeStatusNums":
                Map<String, Object> unread = new LinkedHashMap<>();
                for (String kind : new String[]{"administration", "claims", "noticeNum"}) unread.put(kind, 0);
                for (Map<String, Object> notice : server.live("notice")) {
                    if (notice.get("noticeStatus") != null) continue;
                    String kind = "ADMINISTRATION".equals(notice.get("noticeType")) ? "administration"
                            : "CLAIMS".equals(notice.get("noticeType")) ? "claims" : "noticeNum";
                    unread.put(kind, (Integer) unread.get(kind) + 1);
                }
                return new Object[]{"0000", "", unread};
            case "org/getOrgAccountByEmployeeId":
                for (Map<String, Object> emp : server.live("emp")) {
                    if (emp.get("orgId") == null || number(emp.get("id")) != number(body.get("id"))) continue;
                    for (Map<String, Object> account : server.live("cashDeposit")) {
                        if (account.get("id") != null && number(account.get("id")) == number(emp.get("orgId"))) {
                            return new Object[]{"0000", "", account};
                        }
                    }
                }
                return new Object[]{"0000", "", new LinkedHashMap<>()};
            case "cashDeposit/detailPageList":
                return new Object[]{"0000", "", server.readOf("cashDepositDetail", body)};
            case "cashDeposit/getCreditLineByOrgId":
            case "cashDeposit/updateCreditLine":
                for (Map<String, Object> account : server.live("cashDeposit")) {
                    if (account.get("id") == null || number(account.get("id")) != number(body.get("orgId"))) continue;
                    if ("updateCreditLine".equals(name)) account.put("creditLimit", body.get("creditLimit"));
                    if ("updateCreditLine".equals(name) && body.get("newCreditLine") != null) {
                        // The posted line; what is left of it is the line less what the org has used.
                        java.math.BigDecimal line = new java.math.BigDecimal(String.valueOf(body.get("newCreditLine")).trim());
                        java.math.BigDecimal left = line.subtract(java.math.BigDecimal.valueOf(number(account.get("useAmount"))));
                        account.put("creditLine", line);
                        account.put("creditLineStr", line.toPlainString());
                        account.put("creditBalance", left);
                        account.put("creditBalanceStr", left.stripTrailingZeros().toPlainString());
                    }
                    return new Object[]{"0000", "", account};
                }
                return new Object[]{"u0002", "保证金账户不存在", null};
            case "exceptionTracking/process":
                for (Map<String, Object> record : server.live("exceptionTracking")) {
                    if (record.get("id") != null && number(record.get("id")) == number(body.get("id"))) {
                        record.put("status", "DEAL");
                        record.put("dealStatus", "DEAL");
                        record.put("statusStr", "已处理");
                        record.put("deal", caller == null ? null : caller.get("name"));
                        record.put("dealOrg", caller == null ? null : caller.get("orgName"));
                        record.put("dealTime", now());
                        return new Object[]{"0000", "", record};
                    }
                }
                return new Object[]{"u0002", "异常不存在", null};
            case "notice/pageLists":
                boolean pop = body.get("appPop") != null; // Home's pop-ups: those of any kind not yet read (closing one reads it)
                List<Map<String, Object>> notices = new ArrayList<>();
                for (Map<String, Object> notice : server.live("notice")) {
                    if (pop ? notice.get("noticeStatus") == null && !Boolean.FALSE.equals(notice.get("appPop"))
                            : !"ADMINISTRATION".equals(notice.get("noticeType")) && !"CLAIMS".equals(notice.get("noticeType"))) notices.add(notice);
                }
                body.put("pagingConfig", new LinkedHashMap<>(body)); // the list posts its page and size bare
                return new Object[]{"0000", "", BackendServer.pageOf(notices, body)};
            case "notice/pageClaimsAndPenaltyLists":
                body.put("noticeType", body.remove("type"));
                return null;
            case "org/nearOrgs":
                return nearOrgs(server, body);
            case "cate/getCategoryValueByIdentification":
                return categoryValues(server, body);
            default:
                return null;
        }
    }

    private static Object[] review(BackendServer server, Map<String, Object> body, String status, Map<String, Object> caller) {
        List<String> ids = new ArrayList<>();
        if (body.get("applyIds") instanceof List) {
            for (Object id : (List<?>) body.get("applyIds")) ids.add(String.valueOf((long) number(id)));
        }
        for (Map<String, Object> record : server.live("orgAdvanceRechargeApply")) {
            if (record.get("id") != null && ids.contains(String.valueOf((long) number(record.get("id"))))) {
                record.put("applyStatus", status);
                record.put("applyStatusStr", "CHECKED".equals(status) ? "已通过" : "已驳回");
                record.put("reviewer", caller == null ? null : caller.get("name"));
                record.put("reviewOrg", caller == null ? null : caller.get("orgName"));
                record.put("reviewOrgId", caller == null ? null : caller.get("orgId")); // the list's 审核部门 (reviewOrgIds)
                record.put("reviewRemark", body.get("reviewRemark"));
                record.put("reviewTime", now());
                Map<String, Object> account = SettingsRules.account(server, record.get("orgId"));
                if ("CHECKED".equals(status) && account != null) credit(server, account, record, true);
            }
        }
        return new Object[]{"0000", "", null};
    }

    /**
     * A passed application tops up its org's advance account (in): a 申请充值 movement that 发放信息
     * lists; its review undone takes the amount back off (充值反审核扣减).
     */
    @SuppressWarnings("unchecked")
    private static void credit(BackendServer server, Map<String, Object> account, Map<String, Object> application, boolean in) {
        java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(application.get("amount")).trim());
        Map<String, Object> advance = account.get("orgAdvanceBalanceView") instanceof Map
                ? (Map<String, Object>) account.get("orgAdvanceBalanceView") : new LinkedHashMap<>();
        Object held = advance.get("balance");
        advance.put("balance", (held == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(String.valueOf(held))).add(in ? amount : amount.negate()));
        account.put("orgAdvanceBalanceView", advance);
        Map<String, Object> movement = new LinkedHashMap<>();
        movement.put("orgId", account.get("id"));
        movement.put("type", in ? "APPLY_RECHARGE" : "DE_AUDIT_DEDUCT");
        movement.put("typeAsStr", in ? "申请充值" : "充值反审核扣减");
        movement.put("inOutType", in ? 1 : 0);
        movement.put("amount", amount.toPlainString());
        movement.put("appAmount", amount.toPlainString());
        movement.put("balance", ((java.math.BigDecimal) advance.get("balance")).toPlainString());
        server.keep("orgAdvanceDetail", movement);
    }

    /** The problem waybill that id names, with imgs: the photos the object storage's callback kept for it in "file". */
    private static Object[] question(BackendServer server, Map<String, Object> body) {
        Map<String, Object> question = BackendServer.nested(server.live("orderQuestion"), body.get("id"));
        if (question == null) return null;
        Map<String, Object> detail = new LinkedHashMap<>(question);
        List<Object> imgs = new ArrayList<>();
        for (Map<String, Object> file : server.live("file")) {
            // The upload's callback body names the question by its id (ReportExceptionInfoPresent.uploadTest).
            if ("ERROR_ORDER_REPORT".equals(file.get("type")) && number(file.get("id")) == number(question.get("id"))) {
                imgs.add(server.url() + file.get("object"));
            }
        }
        detail.put("imgs", imgs);
        Map<String, Object> order = WaybillRules.order(server, String.valueOf(question.get("orderNo")));
        if (order != null) {
            detail.put("billingDate", order.get("createTime"));
            detail.put("goodsName", order.get("goodsNameTotal"));
            detail.put("goodsNum", order.get("numTotal"));
        }
        return new Object[]{"0000", "", detail};
    }

    /** The org whose children hold the org with that id (a branch's company), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> parent(List<?> orgs, Object id) {
        for (Object each : orgs) {
            Object children = ((Map<String, Object>) each).get("children");
            if (!(children instanceof List)) continue;
            for (Object child : (List<?>) children) {
                if (id != null && number(((Map<String, Object>) child).get("id")) == number(id)) return (Map<String, Object>) each;
            }
            Map<String, Object> deeper = parent((List<?>) children, id);
            if (deeper != null) return deeper;
        }
        return null;
    }

    private static Object[] bigCustomers(BackendServer server, Map<String, Object> body) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("pageResult", server.readOf("bigCustomer", body));
        return new Object[]{"0000", "", answer};
    }

    private static Object[] meetings(BackendServer server, Map<String, Object> body) {
        String from = String.valueOf(body.get("beginTime"));
        String to = String.valueOf(body.get("endTime"));
        List<Map<String, Object>> matched = new ArrayList<>();
        for (Map<String, Object> meeting : server.live("meeting")) {
            boolean same = true;
            Object time = meeting.get("beginTime");
            if (time != null && body.get("beginTime") != null && body.get("endTime") != null) {
                String day = String.valueOf(time).substring(0, 10);
                same = day.compareTo(from.substring(0, 10)) >= 0 && day.compareTo(to.substring(0, 10)) <= 0;
            }
            for (String key : new String[]{"status", "orgId", "branchOrgTypeCode"}) {
                Object want = body.get(key);
                if (want != null && !"".equals(want) && meeting.get(key) != null
                        && !String.valueOf(want).equals(String.valueOf(meeting.get(key)))) same = false;
            }
            if (same) matched.add(meeting);
        }
        return new Object[]{"0000", "", BackendServer.pageOf(matched, body)};
    }

    /**
     * The employee whose own sign code was posted (their QR code scanned at the meeting, or the
     * user's own when the user scans the meeting's) signs the meeting once; the meeting counts them.
     */
    private static Object[] meetingSign(BackendServer server, Map<String, Object> body) {
        Map<String, Object> meeting = BackendServer.nested(server.live("meeting"), body.get("meetingId"));
        if (meeting == null) return new Object[]{"u0002", "会议不存在", null};
        for (Map<String, Object> emp : server.live("emp")) {
            if (emp.get("signCode") == null || !emp.get("signCode").equals(body.get("signCode"))) continue;
            int signs = 0;
            boolean signed = false;
            for (Map<String, Object> sign : server.live("meetingSign")) {
                if (number(sign.get("meetingId")) != number(meeting.get("id"))) continue;
                signs++;
                signed |= number(sign.get("empId")) == number(emp.get("id"));
            }
            if (!signed) {
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("meetingId", meeting.get("id"));
                sign.put("empId", emp.get("id"));
                for (String key : new String[]{"name", "staffNo", "position", "orgName"}) sign.put(key, emp.get(key));
                sign.put("signTime", now());
                server.keep("meetingSign", sign);
                signs++;
            }
            meeting.put("signTotal", signs);
            return new Object[]{"0000", "", meeting};
        }
        return new Object[]{"u0002", "签到码无效", null};
    }

    private static Object[] categoryValues(BackendServer server, Map<String, Object> body) {
        String group = String.valueOf(body.get("identification")) + "_";
        Object name = body.get("name");
        List<Map<String, Object>> values = new ArrayList<>();
        for (Map<String, Object> record : server.live("cate")) {
            if (String.valueOf(record.get("identification")).startsWith(group)
                    && (name == null || "".equals(name) || name.equals(record.get("name")))) {
                values.add(new LinkedHashMap<>(record));
            }
        }
        return values.isEmpty() ? null : new Object[]{"0000", "", values};
    }

    @SuppressWarnings("unchecked")
    private static Object[] nearOrgs(BackendServer server, Map<String, Object> body) {
        double lat = number(body.get("latY"));
        double lng = number(body.get("lngX"));
        List<Map<String, Object>> near = new ArrayList<>();
        List<Map<String, Object>> orgs = new ArrayList<>(server.live("org"));
        for (int i = 0; i < orgs.size(); i++) {
            // The branches held under a company in the org tree are branches too.
            Map<String, Object> org = orgs.get(i);
            if (org.get("children") instanceof List) for (Object child : (List<?>) org.get("children")) orgs.add((Map<String, Object>) child);
            if (org.get("latY") == null || org.get("lngX") == null) continue;
            Map<String, Object> branch = new LinkedHashMap<>(org);
            branch.remove("children");
            long metres = Math.round(metres(lat, lng, number(org.get("latY")), number(org.get("lngX"))));
            branch.put("distance", metres);
            branch.put("km", new java.math.BigDecimal(metres).divide(new java.math.BigDecimal(1000), 1, java.math.RoundingMode.HALF_UP).toPlainString());
            near.add(branch);
        }
        near.sort((a, b) -> Long.compare((Long) a.get("distance"), (Long) b.get("distance")));
        return new Object[]{"0000", "", BackendServer.pageOf(near, body).get("content")};
    }

    /** Great-circle distance in metres between two points given in degrees. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(String.valueOf(value));
    }

}
