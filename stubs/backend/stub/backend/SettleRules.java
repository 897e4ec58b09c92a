/*
 * Stand-in for the server-side rules of the company's big-customer settlement service that the
 * generic rules of BackendServer can't give (the settlement screens, BigCustomerBalance*Activity):
 * - bigCustomer/findByBig: the big customer ("bigCustomer" record) whose customerNo, masterPhone
 *   or phone is the posted account (no), with its phone; none is an error.
 * - bigCustomerSettle/add: a new settlement of that customer for the posted take branch: its
 *   number (settleNo), UNREVIEWED, the customer's id, name and phone, the branch's name (the "org"
 *   record with that orgCode), the user as creator and its org, the time; the generic write stores it.
 * - bigCustomerSettle/achieveBigCustomerOrder: the customer's waybills ("order" records whose
 *   bigCustomerNo is the settlement's customerNo or customerPhone) in no settlement yet, of the
 *   take branch, waybill number and billing / sign dates posted (compared only where a waybill
 *   carries them); achieveOrder: the waybills of the settlement (id), with totalObject {feeNum,
 *   count}. Both one page of pagingConfig, each waybill as a settlement row: its fees and feeNum
 *   (transportCharge + receiveFee + deliverFee + receiptsFee), onlinePay "是" when paid online.
 * - rightSave / appDelete: the waybills of idOrder join / leave the settlement (id); its totalFee
 *   follows. delete: the settlements the id list names go, their waybills are free again.
 * - v2/settle: the settlement's fee less what its waybills had paid online is to be paid online:
 *   a "payment" record {outTradeNo, oprType BIG_CUSTOMER, amount, success false} and the answer
 *   with its trade number and QR code text, the settlement TO_BE_PAID; nothing to pay settles it
 *   (REVIEWED). Its state is the payment record's (WaybillRules: order/v2/getPaymentV2Status); once
 *   it is made (success), the list read finds the settlement REVIEWED with onlineAmount.
 * - v2/settle/offline: settled offline (REVIEWED) with the posted comment, its payment dropped.
 * - settleRemark: the remark (settleRemark) of the waybill that id names.
 * answer() gives {code, desc, data} for a path it answers and null for any other.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.now;

final class SettleRules {

    private SettleRules() {
    }

    static Object[] answer(BackendServer server, String collection, String name, Map<String, Object> body,
                           Map<String, Object> user) {
        switch (collection + "/" + name) {
            case "bigCustomer/findByBig": {
                Map<String, Object> customer = customer(server, str(body.get("no")));
                if (customer == null) return new Object[]{"u0002", "大客户不存在", null};
                Map<String, Object> found = new LinkedHashMap<>(customer);
                found.put("phone", phone(customer));
                return ok(found);
            }
            case "bigCustomerSettle/add": {
                Map<String, Object> customer = customer(server, str(body.get("customerNo")));
                if (customer == null) return new Object[]{"u0002", "大客户不存在", null};
                body.put("settleNo", "JS" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + String.format("%03d", server.live("bigCustomerSettle").size() + 1));
                body.put("status", "UNREVIEWED");
                body.put("bigCustomerId", customer.get("id"));
                body.put("customerName", customer.get("name"));
                body.put("customerPhone", phone(customer));
                body.put("bigCustomerBranchCode", customer.get("bigCustomerBranchCode"));
                Map<String, Object> branch = org(server.live("org"), str(body.get("takeBranchCode")));
                body.put("takeBranch", branch == null ? null : branch.get("name"));
                body.put("creator", user == null ? null : user.get("name"));
                body.put("settleOrg", user == null ? null : user.get("orgName"));
                body.put("createTime", now());
                body.put("totalFee", 0);
                body.put("onlineAmount", 0);
                return null;
            }
            case "bigCustomerSettle/achieveBigCustomerOrder":
                return ok(page(free(server, body), body, false));
            case "bigCustomerSettle/achieveOrder": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> order : ordersOf(server, str(body.get("id")))) {
                    if (str(body.get("orderNo")).isEmpty() || str(body.get("orderNo")).equals(str(order.get("orderNo")))) {
                        rows.add(row(order));
                    }
                }
                return ok(page(rows, body, true));
            }
            case "bigCustomerSettle/rightSave":
            case "bigCustomerSettle/appDelete": {
                Map<String, Object> settle = settle(server, str(body.get("id")));
                if (settle == null) return new Object[]{"u0002", "结算单不存在", null};
                boolean join = "rightSave".equals(name);
                for (Object item : list(body.get("idOrder"))) {
                    Map<String, Object> order = byId(server.live("order"), str(((Map<?, ?>) item).get("id")));
                    if (order == null) continue;
                    if (join) order.put("bigCustomerSettleId", settle.get("id"));
                    else order.remove("bigCustomerSettleId");
                }
                settle.put("totalFee", total(ordersOf(server, str(settle.get("id"))), false));
                return ok(settle);
            }
            case "bigCustomerSettle/delete": {
                for (Object id : list(body.get("id"))) {
                    Map<String, Object> settle = settle(server, str(id));
                    if (settle == null) continue;
                    for (Map<String, Object> order : ordersOf(server, str(settle.get("id")))) order.remove("bigCustomerSettleId");
                    server.live("bigCustomerSettle").remove(settle);
                }
                return ok(null);
            }
            case "bigCustomerSettle/settle":
                return settleOnline(server, str(body.get("id")), user);
            case "bigCustomerSettle/offline": {
                Map<String, Object> settle = settle(server, str(body.get("id")));
                if (settle == null) return new Object[]{"u0002", "结算单不存在", null};
                Map<String, Object> payment = WaybillRules.payment(server, str(settle.get("outTradeNo")));
                if (payment != null && !Boolean.TRUE.equals(payment.get("success"))) server.live("payment").remove(payment);
                settle.put("comment", body.get("comment"));
                settled(settle, user);
                return ok(settle);
            }
            case "bigCustomerSettle/settleRemark": {
                Map<String, Object> order = byId(server.live("order"), str(body.get("id")));
                if (order == null) return new Object[]{"u0002", "运单不存在", null};
                order.put("settleRemark", body.get("settleRemark"));
                return ok(row(order));
            }
            case "bigCustomerSettle/pageList":
                // A settlement whose payment has been made is settled; the generic read then pages.
                for (Map<String, Object> settle : server.live("bigCustomerSettle")) {
                    Map<String, Object> payment = WaybillRules.payment(server, str(settle.get("outTradeNo")));
                    if ("TO_BE_PAID".equals(settle.get("status")) && payment != null && Boolean.TRUE.equals(payment.get("success"))) {
                        settle.put("onlineAmount", payment.get("amount"));
                        settled(settle, user);
                    }
                }
                return null;
            default:
                return null;
        }
    }

    private static Object[] settleOnline(BackendServer server, String id, Map<String, Object> user) {
        Map<String, Object> settle = settle(server, id);
        if (settle == null) return new Object[]{"u0002", "结算单不存在", null};
        List<Map<String, Object>> orders = ordersOf(server, id);
        long total = total(orders, false);
        long amount = total - total(orders, true);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("totalAmount", total);
        answer.put("amount", amount);
        answer.put("settleNo", settle.get("settleNo"));
        answer.put("online", amount > 0);
        if (amount > 0) {
            Map<String, Object> payment = WaybillRules.payment(server, str(settle.get("outTradeNo")));
            if (payment == null) {
                payment = new LinkedHashMap<>();
                payment.put("outTradeNo", "BC" + System.currentTimeMillis());
                payment.put("oprType", "BIG_CUSTOMER");
                payment.put("success", false);
                server.keep("payment", payment);
            }
            payment.put("amount", amount);
            settle.put("outTradeNo", payment.get("outTradeNo"));
            settle.put("status", "TO_BE_PAID");
            answer.put("outTradeNo", payment.get("outTradeNo"));
            answer.put("qrCode", "pay:" + payment.get("outTradeNo"));
            answer.put("payExpirationTime", 900);
        } else {
            settled(settle, user);
        }
        answer.put("status", settle.get("status"));
        return ok(answer);
    }

    private static void settled(Map<String, Object> settle, Map<String, Object> user) {
        settle.put("status", "REVIEWED");
        settle.put("settleModifier", user == null ? null : user.get("name"));
        settle.put("settleModifierTime", now());
    }

    /** The big customer's waybills in no settlement that match the posted filter, as rows. */
    private static List<Map<String, Object>> free(BackendServer server, Map<String, Object> body) {
        Map<String, Object> settle = settle(server, str(body.get("bigCustomerSettleId")));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (settle == null) return rows;
        for (Map<String, Object> order : server.live("order")) {
            if (order.get("bigCustomerSettleId") != null || !ofCustomer(order, settle)) continue;
            if (!carried(order, "takeBranchCode", body) || !carried(order, "orderNo", body)) continue;
            if (!within(order.get("createTime"), body.get("startBillingDate"), body.get("endBillingDate"))) continue;
            if (!within(order.get("signTime"), body.get("startSignDate"), body.get("endSignDate"))) continue;
            rows.add(row(order));
        }
        return rows;
    }

    private static boolean ofCustomer(Map<String, Object> order, Map<String, Object> settle) {
        String no = str(order.get("bigCustomerNo"));
        return !no.isEmpty() && (no.equals(str(settle.get("customerNo"))) || no.equals(str(settle.get("customerPhone"))));
    }

    /** The posted value equals the waybill's, or one of them is absent. */
    private static boolean carried(Map<String, Object> order, String key, Map<String, Object> body) {
        return str(body.get(key)).isEmpty() || order.get(key) == null || str(body.get(key)).equals(str(order.get(key)));
    }

    /** The date (yyyy-MM-dd) of a time lies in the range, or either is absent. */
    private static boolean within(Object time, Object from, Object to) {
        if (str(time).length() < 10) return true;
        String day = str(time).substring(0, 10);
        return (str(from).isEmpty() || day.compareTo(str(from)) >= 0) && (str(to).isEmpty() || day.compareTo(str(to)) <= 0);
    }

    private static List<Map<String, Object>> ordersOf(BackendServer server, String settleId) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : server.live("order")) {
            if (order.get("bigCustomerSettleId") != null && str(order.get("bigCustomerSettleId")).equals(settleId)) orders.add(order);
        }
        return orders;
    }

    /** A waybill as a settlement row. */
    private static Map<String, Object> row(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>(order);
        row.put("feeNum", fee(order));
        row.put("onlinePay", Boolean.TRUE.equals(order.get("onlinePay")) ? "是" : "否");
        return row;
    }

    private static long fee(Map<String, Object> order) {
        long fee = 0;
        for (String key : new String[]{"transportCharge", "receiveFee", "deliverFee", "receiptsFee"}) {
            if (order.get(key) != null) fee += Math.round(Double.parseDouble(str(order.get(key))));
        }
        return fee;
    }

    /** The sum of the waybills' fees (only of those paid online, when online). */
    private static long total(List<Map<String, Object>> orders, boolean online) {
        long total = 0;
        for (Map<String, Object> order : orders) {
            if (!online || Boolean.TRUE.equals(order.get("onlinePay"))) total += fee(order);
        }
        return total;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> body, boolean totals) {
        Map<String, Object> result = BackendServer.pageOf(rows, body);
        if (totals) {
            long feeNum = 0;
            for (Map<String, Object> row : rows) feeNum += (Long) row.get("feeNum");
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("feeNum", feeNum);
            total.put("count", rows.size());
            result.put("totalObject", total);
        }
        return result;
    }

    static Map<String, Object> customer(BackendServer server, String no) {
        if (no.isEmpty()) return null;
        for (Map<String, Object> customer : server.live("bigCustomer")) {
            if (no.equals(str(customer.get("customerNo"))) || no.equals(str(customer.get("masterPhone")))
                    || no.equals(str(customer.get("phone")))) return customer;
        }
        return null;
    }

    private static Object phone(Map<String, Object> customer) {
        return customer.get("phone") != null ? customer.get("phone") : customer.get("masterPhone");
    }

    private static Map<String, Object> settle(BackendServer server, String id) {
        return byId(server.live("bigCustomerSettle"), id);
    }

    /** The org, at any depth of the tree, with this orgCode. */
    private static Map<String, Object> org(List<?> orgs, String orgCode) {
        for (Object o : orgs) {
            Map<?, ?> org = (Map<?, ?>) o;
            if (orgCode.equals(str(org.get("orgCode")))) return cast(org);
            Map<String, Object> below = org(list(org.get("children")), orgCode);
            if (below != null) return below;
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> records, String id) {
        for (Map<String, Object> record : records) {
            if (!id.isEmpty() && id.equals(str(record.get("id")))) return record;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Map<?, ?> map) {
        return (Map<String, Object>) map;
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : new ArrayList<>();
    }

    /** The text of a value; a whole number without its ".0" (the app sends ids as 5.0). */
    private static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return String.valueOf(((Number) value).longValue());
        }
        return String.valueOf(value);
    }

    private static Object[] ok(Object data) {
        return new Object[]{"0000", "", data};
    }

}
