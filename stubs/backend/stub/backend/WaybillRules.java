/*
 * Stand-in for the server-side rules of the company's waybill services that the generic rules of
 * BackendServer can't give: the region tree and region search of the destination picker
 * (dotMatching, read by ltsCityListActivity and LtsSearchBrachActivity), the branches that serve a
 * region or the receiver of a pick-up order (dotMatching/getArriveOrgByRegion,
 * logisticsOrderItem/matchItemArriveOrg), the route test of a destination branch
 * (order/v2/testRouter), the suggested freight of the goods (suggest/freight), the receipts fee of
 * the user's org (param/findReceiptsFee), whether a bank card number posted is a valid one
 * (sms/checkBank: its digits and Luhn check digit), the big customer a sender's phone belongs to
 * (bigCustomer/findByUserBigCustomerHistrory: none when the sender is no big customer), what
 * creating a waybill gives (order/v3/create, order/v2/create/laterPay: its number, its source
 * takeChannel MOBILE (开单来源 内部APP), its cash to
 * pay, and for order/v3/create the payment of that cash, as getStayPayView makes it; the pick-up
 * order it was made from leaves the pick-up lists, logisticsOrderItem/findPickupLogisticsOrder,
 * pickup/pageList and v3/pageList, whose phone search lists the orders whose sender's or receiver's
 * phone holds it), the waybill asked for by number (order/orderDetail) and its routes
 * (tail/findOrderRouter, by its id), the waybills whose billing failed (order/v2/errorBilling),
 * the review of change requests (apply/approvalForOrderApply, notPassForUpdateOrder,
 * cancelForUpdateOrder and the form's cancleWaitPayApply set its status APPROVAL, NOT_PASS, CANCEL,
 * with its text, and an approved one's change is saved into its waybill; a request's detail,
 * apply/detailForUpdateOrder, with its photos); a waybill voided (order/toVoid, toVoidNewOrder; refused once
 * it has left the branch that took it: departed, at another branch or signed) stays,
 * orderStatus VOID, as 运单管理's 单据状态 asks by, and leaves 已开单 (order/v2/getAvailableOrder, the
 * waybills made, createTime, within its billing dates) and
 * the unpaid lists; 运单管理 (order/orderList) asks for its 运单状态 by the waybill's statusCode
 * and its 签收时间 by its signTime, its 开单来源 by its takeChannel;
 * getUpdatePay, and
 * orderUpdate/getUpdatePay for an edit, answer a request or waybill waiting for its added fee with
 * its payment, "view") and the batch payments with
 * their waybills (order/v2/batchWaitPayList, batchWaitPayListDetails; a batch whose waybills are paid waits no more); the waybill that the edit screen changes and the
 * fields of it that may still change (orderUpdate/orderUpdateDetail, order/permission: those the
 * screen asks about, none once it is signed or voided; asked for a change request, a waybill whose
 * request waits for approval is answered with a warning), and the
 * edit saved into that waybill (orderUpdate/update, WaybillChangeActivity's 运单修改, and dropped
 * again by orderUpdate/cancleUpdate while it waits for its fee); an edit or
 * a change request (apply/createForOrderApply, 改单申请) that raises the waybill's cash to pay
 * waits for the difference (updateStatus WAITPAY, its payment in "view"; a change request's answer
 * names it by applyId); the
 * payment of unpaid waybills: the waybills waiting for payment (order/v2/getWaitOrder; its rows, those
 * of errorBilling and of a batch carry their cash to pay in prepaidFreightSum, which the rows show), the
 * payment made for some of them (order/v3/getStayPayView: a trade number, the cash to pay, and
 * the branch's advance account, "advance" and the balance of the orgBalance record of the user's
 * org; order/v3/switchPayType makes it again for another pay type), its payment from the advance
 * account (order/v3/submitAdvancePay: the balance goes down by a movement of the payment's kind that
 * 发放信息 lists, the waybills are paid, payStatus SUCCESS) and its state (order/v2/getPaymentV2Status: once
 * paid, by QR code too, the waybills are paid as well, with their print data, printDatas).
 * The entry screen (WaybillInputFragment) and the waybill lists read these answers.
 * Home's search box asks whether the user may open a waybill (tail/findOrderPermissions): the
 * waybill with orderPermissions, true when the user's org is its take, arrival or current org,
 * and its routes (routers, the "tail" records of its number, as tail/findOrderRouter reads them).
 *
 * It works on the records that BackendServer holds:
 * - "region": the region tree, each {adcode, name, provName, cityName, districtName, latY, lngX,
 *   flag, subList}; subList holds the regions below.
 * - "dotMatching": which branch serves a region {adcode, orgName, orgCode, orgAddress}.
 * - "logisticsOrderItem": the pick-up orders, with the receiver's region in adcode; pickedUp once
 *   a waybill is made from one (its preOrderId).
 * - "suggest": the freight tariffs {arriveOrgId, routerTypeCode, weightPrice, volumePrice, minFreight}.
 * - "param": the parameters of an org {orgId, receiptsFee}; without one, the receiptsFee of the
 *   org's own record in "org" (the organisation tree {id, name, children}).
 * - "apply": the change requests {id, orderNo, status, ...}.
 * - "router": the routes from the user's org to a branch {arriveOrgNo, minFreight, distance,
 *   inputPersonId, routerViews: [{routerTypeCode, arriveOrgId, depotNo, ...}]}.
 * - "payment": the payments made {outTradeNo, orderNoList, amount, success}.
 * - "routeStep": the steps of a waybill's route as the app takes it through them (开单, 发车, 卸货,
 *   签收: HubRules), each with its state, text, user, org and time, which its routes list.
 * - "order": the waybills; a created waybill gets the next number (orderNo) when it has none,
 *   one sub-waybill per piece (subs), its cash to pay (cashPayTotal) and total freight (totalFreight and
 *   transportCharge) and its goods summed (numTotal, goodsName, ...), also on an edit; one whose billing failed
 *   has tmsOrderStatus FAIL. A batch payment is an "order" record with a batchNo
 *   and the list of its waybills' numbers in orderNo.
 * answer() gives {code, desc, data} for a path it answers and null for any other.
 */
package stub.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WaybillRules {

    /** The states of a change request, each followed by its text (the row's statusString). */
    private static final List<String> APPLY_STATES = java.util.Arrays.asList(
            "PENDING_APPROVAL", "待审批", "APPROVAL", "审批通过", "NOT_PASS", "审批未通过", "CANCEL", "已取消");
    /** The fields a change request has of its own, not of the changed waybill it holds. */
    private static final List<String> APPLY_FIELDS = java.util.Arrays.asList("id", "status", "statusString",
            "tmsOrderEditHistories", "applicant", "applyOrg", "applyTime", "applyReason", "approveComment",
            "updateStatus", "view", "creator", "orgName", "createOrg", "createTime");
    /** A payment's kind (oprType) as the advance account's movement that pays it (type, typeAsStr), which 发放信息 lists. */
    private static final String[][] ADVANCE_TYPES = {{"TAKE", "ORDER_CREATE", "开单支付"}, {"TAKE_BATCH", "ORDER_CREATE_BATCH", "开单批量支付"},
            {"UPDATE", "ORDER_UPDATE", "改单支付"}, {"APPLY", "ORDER_UPDATE_APPLY", "申请改单支付"}, {"SIGN", "ORDER_SIGN", "签收支付"},
            {"SIGN_BATCH", "ORDER_SIGN_BATCH", "签收批量支付"}};
    /** The fields of a waybill that the edit screen (运单修改) asks whether it may change. */
    private static final List<String> EDIT_FIELDS = java.util.Arrays.asList("arriveOrgNo", "consignee", "consigneePhone",
            "consigneeMapAddr", "collectAmount", "agencyFreight", "goodsName", "packagingType", "transportCharge", "nowPay",
            "receivePay", "monthyPay", "receiptPay", "deliveryCharge", "receiveCharge", "relationOrderNo", "premiumCharge",
            "companyRemark", "receipt");

    private WaybillRules() {
    }

    static Object[] answer(BackendServer server, String collection, String name, Map<String, Object> body,
                           Map<String, Object> user) {
        switch (collection + "/" + name) {
            case "order/getWaitOrder": return unpaid(server, str(body.get("phone")), body, false);
            case "order/errorBilling": return unpaid(server, str(body.get("phone")), body, true);
            case "order/getStayPayView": return payment(server, body.get("orderNoList"), user);
            case "order/submitAdvancePay": return payFromAdvance(server, str(body.get("outTradeNo")), str(body.get("oprType")), user);
            case "order/switchPayType": return switchPay(server, str(body.get("outTradeNo")), user);
            case "order/getPaymentV2Status": return paymentState(server, str(body.get("outTradeNo")));
            case "dotMatching/jsonStr": return ok(server.live("region"));
            case "dotMatching/searchMatchingRegion": return searchRegion(server, str(body.get("name")));
            case "dotMatching/getArriveOrgByRegion": return branches(server, str(body.get("adcode")));
            case "logisticsOrderItem/matchItemArriveOrg": return branchesOfOrder(server, str(body.get("itemId")));
            case "order/testRouter": return route(server, str(body.get("arriveOrgNo")));
            case "orderUpdate/orderUpdateDetail":
            case "order/orderDetail": return waybill(server, str(body.get("orderNumber")), "APPLY".equals(body.get("updateType")));
            case "tail/findOrderRouter": return ok(routes(server, body.get("id")));
            case "order/permission": return editable(server, str(body.get("orderNumber")));
            case "tail/findOrderPermissions": return permissions(server, str(body.get("orderNo")), user);
            case "orderUpdate/update": return update(server, body, user);
            case "orderUpdate/cancleUpdate": return cancelEdit(server, str(body.get("orderNo")));
            case "order/batchWaitPayList": return batches(server, body);
            case "order/batchWaitPayListDetails": return batchWaybills(server, str(body.get("batchNo")));
            case "order/create":
            case "order/laterPay": return create(server, body, user, name.equals("create"));
            case "param/findReceiptsFee": return ok(receiptsFee(server, user));
            case "sms/checkBank": return ok(cardNumber(str(body.get("bankNumber"))));
            case "suggest/freight": return freight(server, body);
            case "bigCustomer/findByUserBigCustomerHistrory": return ok(SettleRules.customer(server, str(body.get("phone"))));
            case "logisticsOrderItem/pageList":
            case "logisticsOrderItem/findPickupLogisticsOrder":
                // The pick-up orders still to be picked up (the generic read compares pickedUp
                // only on those that a waybill was made from); a phone searched for (v3/pageList)
                // is the sender's or the receiver's.
                body.put("pickedUp", false);
                return str(body.get("phone")).isEmpty() ? null : byPhone(server, str(body.remove("phone")), body);
            case "apply/approvalForOrderApply": return review(server, body, "APPROVAL");
            case "apply/notPassForUpdateOrder": return review(server, body, "NOT_PASS");
            case "apply/cancelForUpdateOrder":
            case "apply/cancleWaitPayApply": return review(server, body, "CANCEL");
            case "apply/getUpdatePay": return feeToPay(server, "apply", "id", str(body.get("id")));
            case "orderUpdate/getUpdatePay": return feeToPay(server, "order", "orderNo", str(body.get("orderNo")));
            case "apply/createForOrderApply": return apply(server, body, user);
            case "apply/detailForUpdateOrder": return request(server, str(body.get("id")));
            case "order/toVoid":
            case "order/toVoidNewOrder":
                // A voided waybill stays, orderStatus VOID (单据状态 作废), with its reason; no warning text.
                // One no longer at the branch that took it (departed, unloaded elsewhere or signed) is refused.
                for (Map<String, Object> record : server.live("order")) {
                    if (str(body.get("id")).equals(str(record.get("id"))) && left(record)) {
                        return new Object[]{"9999", "运单" + str(record.get("orderNo")) + "已不在开单网点，不能作废", null};
                    }
                    if (str(body.get("id")).equals(str(record.get("id")))) {
                        record.put("orderStatus", "VOID");
                        record.put("voidReason", body.get("voidReason"));
                    }
                }
                return ok(null);
            case "order/orderList":
                // 运单管理's 运单状态 (status, a list of codes) is the waybill's statusCode.
                body.put("statusCode", body.remove("status"));
                // Its 签收时间 (signForDateBegin/End) bounds the day the waybill was signed (signTime).
                body.put("startSignTime", body.remove("signForDateBegin"));
                body.put("endSignTime", body.remove("signForDateEnd"));
                return null;
            case "order/getAvailableOrder":
                // 已开单 lists the waybills in use: a voided one (orderStatus VOID) no more; its
                // billing dates bound the day a waybill was made (createTime).
                body.put("orderStatus", "NORMAL");
                body.put("startCreateTime", body.remove("startBillingDate"));
                body.put("endCreateTime", body.remove("endBillingDate"));
                return null;
            default: return null;
        }
    }

    /** The regions, at any depth of the tree, whose name or code contains the text. */
    private static Object[] searchRegion(BackendServer server, String text) {
        List<Object> found = new ArrayList<>();
        collect(server.live("region"), text, found);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("regionMapObjects", found);
        return ok(answer);
    }

    private static void collect(List<?> regions, String text, List<Object> found) {
        if (regions == null) return;
        for (Object each : regions) {
            if (!(each instanceof Map)) continue;
            Map<?, ?> region = (Map<?, ?>) each;
            if (!text.isEmpty() && (str(region.get("name")).contains(text) || str(region.get("adcode")).contains(text))) {
                found.add(region);
            }
            collect((List<?>) region.get("subList"), text, found);
        }
    }

    private static Object[] branches(BackendServer server, String adcode) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> record : server.live("dotMatching")) {
            if (adcode.equals(str(record.get("adcode")))) found.add(record);
        }
        return ok(found);
    }

    /** The branches that serve the receiver's region of a pick-up order. */
    private static Object[] branchesOfOrder(BackendServer server, String itemId) {
        for (Map<String, Object> order : server.live("logisticsOrderItem")) {
            if (itemId.equals(str(order.get("id")))) return branches(server, str(order.get("adcode")));
        }
        return ok(new ArrayList<>());
    }

    /** The pick-up orders not picked up whose shipPhone or receivePhone holds the phone, one page as a bare list. */
    private static Object[] byPhone(BackendServer server, String phone, Map<String, Object> body) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : server.live("logisticsOrderItem")) {
            if (!Boolean.TRUE.equals(order.get("pickedUp"))
                    && (str(order.get("shipPhone")).contains(phone) || str(order.get("receivePhone")).contains(phone))) found.add(order);
        }
        return ok(BackendServer.pageOf(found, body).get("content"));
    }

    /**
     * The waybill with that number, as the edit screen loads it to change it; one marked by a change
     * request (applyId) with the request's photos (imgList: the uploads named by its id), which 新增
     * shows while the request waits for its fee. Asked for a change request (updateType APPLY), one
     * whose earlier request still waits for approval, not for its fee, is answered with a warning.
     */
    private static Object[] waybill(BackendServer server, String orderNo, boolean apply) {
        Map<String, Object> record = order(server, orderNo);
        if (record == null) return new Object[]{"9999", "运单不存在", null};
        Map<String, Object> answer = new LinkedHashMap<>(record);
        if (record.get("applyId") != null && record.get("imgList") == null) {
            answer.put("imgList", applyPhotos(server, str(record.get("applyId"))));
        }
        boolean warns = apply && !"WAITPAY".equals(record.get("updateStatus"));
        for (Map<String, Object> request : server.live("apply")) {
            if (warns && orderNo.equals(str(request.get("orderNo"))) && "PENDING_APPROVAL".equals(request.get("status"))) {
                answer.put("warning", true);
                answer.put("warningMsg", "运单" + orderNo + "已有待审批的改单申请");
            }
        }
        return ok(answer);
    }

    /** Whether a waybill has left the branch that took it: departed (网点发车, 中转发车), at another branch, or signed. */
    private static boolean left(Map<String, Object> waybill) {
        return java.util.Arrays.asList("YDZT_WDFC", "YDZT_ZZFC", "YDZT_KHQS").contains(str(waybill.get("statusCode")))
                || waybill.get("currentOrgId") != null && !str(waybill.get("currentOrgId")).equals(str(waybill.get("takeOrgId")));
    }

    /** The "order" record whose orderNo is that number (the latest stored, as the generic read picks), or null. */
    static Map<String, Object> order(BackendServer server, String orderNo) {
        List<Map<String, Object>> orders = server.live("order");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orderNo.equals(str(orders.get(i).get("orderNo")))) return orders.get(i);
        }
        return null;
    }

    /** The waybill, whether the user's org is one of its orgs, and its routes. */
    private static Object[] permissions(BackendServer server, String orderNo, Map<String, Object> user) {
        Map<String, Object> record = order(server, orderNo);
        if (record == null) return new Object[]{"9999", "运单不存在", null};
        Map<String, Object> answer = new LinkedHashMap<>(record);
        String org = user == null ? "" : str(user.get("orgId"));
        answer.put("orderPermissions", org.equals(str(record.get("takeOrgId")))
                || org.equals(str(record.get("arriveOrgId"))) || org.equals(str(record.get("currentOrgId"))));
        answer.put("routers", routes(server, record.get("id")));
        return ok(answer);
    }

    /**
     * The routes (the "tail" records of its number) of the waybill with that id, and the steps the
     * app took it through (its "routeStep" records: 开单, 发车, 卸货, 签收), oldest first, as its own route.
     */
    private static List<Object> routes(BackendServer server, Object id) {
        List<Object> routers = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            if (!str(id).equals(str(record.get("id")))) continue;
            for (Map<String, Object> route : server.live("tail")) {
                if (str(record.get("orderNo")).equals(str(route.get("orderNo")))) routers.add(route);
            }
            List<Object> steps = new ArrayList<>();
            for (Map<String, Object> step : server.live("routeStep")) {
                if (str(record.get("orderNo")).equals(str(step.get("orderNo")))) steps.add(new LinkedHashMap<>(step));
            }
            if (steps.isEmpty()) continue;
            Map<String, Object> own = new LinkedHashMap<>();
            own.put("orderNo", record.get("orderNo"));
            own.put("master", true);
            own.put("routeInfoList", steps);
            routers.add(own);
        }
        return routers;
    }

    /**
     * A step of a waybill on its route: its state now (routeNodeCode, routeNode) with what was done,
     * by whom, at which org (the user's) and when.
     */
    static void routeStep(BackendServer server, Map<String, Object> waybill, String description) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("orderNo", waybill.get("orderNo"));
        step.put("routeNodeCode", waybill.get("statusCode"));
        step.put("routeNode", waybill.get("status"));
        step.put("routeDescriptionStr", description);
        server.keep("routeStep", step).put("operationOrg", step.get("orgName"));
    }

    /**
     * Sets the status of a change request (approved, rejected, cancelled) and its text, with the
     * review comment posted; its waybill no longer waits for the request's fee. An approved request's
     * changed waybill (its fields but its own, APPLY_FIELDS) is saved into the waybill, with its totals.
     */
    private static Object[] review(BackendServer server, Map<String, Object> body, String status) {
        for (Map<String, Object> record : server.live("apply")) {
            if (str(body.get("id")).equals(str(record.get("id")))) {
                record.putAll(body);
                record.put("status", status);
                record.put("statusString", APPLY_STATES.get(APPLY_STATES.indexOf(status) + 1));
                Map<String, Object> waybill = order(server, str(record.get("orderNo")));
                if (waybill != null && "APPROVAL".equals(status)) {
                    Map<String, Object> change = new LinkedHashMap<>(record);
                    change.keySet().removeAll(APPLY_FIELDS);
                    waybill.putAll(change);
                    totals(waybill);
                }
                if (waybill != null && str(record.get("id")).equals(str(waybill.get("applyId")))) waybill.remove("updateStatus", "WAITPAY");
                return ok(record);
            }
        }
        return new Object[]{"9999", "申请不存在", null};
    }

    /**
     * Saves the edited fields into the waybill with the posted number; one waiting for its fee keeps
     * the waybill as it was (beforeEdit), for cancelEdit.
     */
    private static Object[] update(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> record = order(server, str(body.get("orderNo")));
        if (record == null) return new Object[]{"9999", "运单不存在", null};
        if (feeDue(server, body, user)) record.put("beforeEdit", new LinkedHashMap<>(record));
        Object id = record.get("id");
        record.putAll(body);
        record.put("id", id);
        totals(record);
        // Answered with the upload grant, as every write is (the caller builds its object
        // storage client from it).
        Map<String, Object> answer = new LinkedHashMap<>(record);
        answer.put("oss", BackendServer.grant("order/" + id));
        return ok(answer);
    }

    /**
     * A change (apply/createForOrderApply) or edit (orderUpdate/update) that raises the waybill's
     * cash to pay waits for the difference: updateStatus WAITPAY and the payment of the difference
     * (view), as WaybillChangeActivity.saveSuccess reads them. The payment is made from the advance
     * account when it covers it (no QR code: the dialog then offers 预付款支付), else by its QR code.
     */
    @SuppressWarnings("unchecked")
    private static boolean feeDue(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> record = order(server, str(body.get("orderNo")));
        BigDecimal raise = record == null ? BigDecimal.ZERO : cashOf(body).subtract(cashOf(record));
        if (raise.signum() <= 0) return false;
        Map<String, Object> view = (Map<String, Object>) payment(server, Collections.singletonList(body.get("orderNo")), raise, user)[2];
        if (Boolean.TRUE.equals(view.get("advance")) && raise.compareTo(number(view.get("balance"))) <= 0) view.remove("qrCode");
        body.put("updateStatus", "WAITPAY");
        body.put("view", view);
        return true;
    }

    /**
     * Drops an edit still waiting for its fee (orderUpdate/cancleUpdate, 运单修改's 重新修改): the
     * waybill is again as it was before the edit, not waiting.
     */
    @SuppressWarnings("unchecked")
    private static Object[] cancelEdit(BackendServer server, String orderNo) {
        Map<String, Object> record = order(server, orderNo);
        if (record == null) return new Object[]{"9999", "运单不存在", null};
        Object before = record.remove("beforeEdit");
        if (before instanceof Map) {
            record.clear();
            record.putAll((Map<String, Object>) before);
        }
        return ok(record);
    }

    /**
     * Stores a change request (its own id: the posted id is the waybill's), waiting for review
     * (PENDING_APPROVAL, with its text), made by the user (applicant) of the user's org (applyOrg)
     * now (applyTime), with the fee it adds (feeDue) and the labels of the fields it changes in
     * the waybill (tmsOrderEditHistories, the rows' 修改内容); the answer names it by applyId, which
     * the form's 重新支付 and 取消 post. A request waiting for its fee marks its waybill (updateStatus,
     * applyId, applyReason, view), as 新增 of the same number reads it.
     */
    private static Object[] apply(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> waybill = order(server, str(body.get("orderNo")));
        boolean waits = feeDue(server, body, user);
        body.remove("id");
        body.put("status", "PENDING_APPROVAL");
        body.put("statusString", APPLY_STATES.get(1));
        body.put("applicant", user == null ? null : user.get("name"));
        body.put("applyOrg", user == null ? null : user.get("orgName"));
        body.put("applyTime", BackendServer.now());
        body.put("tmsOrderEditHistories", changes(body, waybill));
        Map<String, Object> answer = new LinkedHashMap<>(server.keep("apply", body));
        answer.put("applyId", answer.get("id"));
        if (waits) {
            for (String key : new String[]{"updateStatus", "applyId", "applyReason", "view"}) waybill.put(key, answer.get(key));
        }
        answer.put("oss", BackendServer.grant("apply/" + answer.get("id")));
        return ok(answer);
    }

    /**
     * A change request with the photos uploaded for it (img1, img2, ...: the object storage's
     * addresses of its APPLY_IMG uploads), as its review screen (审核) shows them.
     */
    private static Object[] request(BackendServer server, String id) {
        for (Map<String, Object> record : server.live("apply")) {
            if (!id.equals(str(record.get("id")))) continue;
            Map<String, Object> answer = new LinkedHashMap<>(record);
            int photos = 0;
            for (Object object : applyPhotos(server, id)) answer.put("img" + ++photos, server.url() + object);
            return ok(answer);
        }
        return new Object[]{"9999", "申请不存在", null};
    }

    /** The storage names of the photos uploaded for a change request (its APPLY_IMG uploads, under its id). */
    private static List<Object> applyPhotos(BackendServer server, String id) {
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> file : server.live("file")) {
            if ("APPLY_IMG".equals(file.get("type")) && id.equals(str(file.get("id")))) photos.add(file.get("object"));
        }
        return photos;
    }

    /** The labels (the form's) of the fields whose posted value differs from the waybill's; no amount and 0 are alike. */
    private static List<String> changes(Map<String, Object> posted, Map<String, Object> waybill) {
        String[] fields = {"shipName", "发货人", "shipPhone", "发货人电话", "shipIdCard", "身份证号", "receiveName", "收货人",
                "receivePhone", "收货人电话", "receiveDetailAddress", "收货地址", "arriveOrgNo", "目的网点", "goodsDetail", "货物信息",
                "prepaidFreight", "现付运费", "destinationFreight", "到付运费", "monthlyFreight", "月结运费", "receiptFreight", "回单付运费",
                "advanceFreight", "提前付运费", "rebateFee", "返点运费", "collectAmount", "代收货款", "agencyFreight", "代收手续费",
                "premiumAmount", "保价", "premiumFee", "保价费", "deliverFee", "送货费", "receiveFee", "接货费", "receiptsFee", "回单费",
                "relationOrderNo", "关联单号", "remark", "备注", "companyRemark", "公司备注"};
        List<String> changed = new ArrayList<>();
        for (int i = 0; i < fields.length; i += 2) {
            if (!shown(posted.get(fields[i])).equals(shown(waybill.get(fields[i])))) changed.add(fields[i + 1]);
        }
        return changed;
    }

    /** A field's value as the form shows it: goods by name, pieces, weight and volume; 0 and false as nothing. */
    private static String shown(Object value) {
        if (!(value instanceof List)) return str(value).replaceFirst("^(0|false)$", "");
        StringBuilder goods = new StringBuilder();
        for (Object each : (List<?>) value) {
            for (String key : new String[]{"goodsName", "num", "weight", "volume"}) goods.append(shown(((Map<?, ?>) each).get(key))).append(';');
        }
        return goods.toString();
    }

    /** The fields of a waybill that may still be changed: all of EDIT_FIELDS, none once it is signed (客户签收) or voided. */
    private static Object[] editable(BackendServer server, String orderNo) {
        Map<String, Object> record = order(server, orderNo);
        boolean done = record == null || "YDZT_KHQS".equals(record.get("statusCode")) || "VOID".equals(record.get("orderStatus"));
        return ok(done ? new ArrayList<>() : EDIT_FIELDS);
    }

    /** The batch payments waiting to be paid: the "order" records that carry a batchNo, while a waybill of theirs is not paid. */
    private static Object[] batches(BackendServer server, Map<String, Object> body) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            if (str(record.get("batchNo")).isEmpty() || !(record.get("orderNo") instanceof List)) continue;
            for (Map<String, Object> waybill : server.live("order")) {
                if (((List<?>) record.get("orderNo")).contains(waybill.get("orderNo"))
                        && !str(waybill.get("payStatus")).matches("SUCCESS|REFUND")) {
                    found.add(record);
                    break;
                }
            }
        }
        return ok(BackendServer.pageOf(found, body));
    }

    /** The waybills of a batch payment: those whose orderNo the batch lists. */
    private static Object[] batchWaybills(BackendServer server, String batchNo) {
        List<?> numbers = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            if (batchNo.equals(str(record.get("batchNo"))) && record.get("orderNo") instanceof List) {
                numbers = (List<?>) record.get("orderNo");
            }
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            if (record.get("orderNo") instanceof String && numbers.contains(record.get("orderNo"))) found.add(row(record));
        }
        return ok(found);
    }

    /**
     * The waybills not paid yet (payStatus neither SUCCESS nor REFUND, cash to pay), or else those whose billing
     * failed (tmsOrderStatus FAIL), whose sender's phone ends with the phone searched, one page.
     */
    private static Object[] unpaid(BackendServer server, String phone, Map<String, Object> body, boolean failed) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            String payStatus = str(record.get("payStatus"));
            if (!(record.get("orderNo") instanceof String) || "VOID".equals(record.get("orderStatus"))) continue;
            if (failed ? !str(record.get("tmsOrderStatus")).equals("FAIL") : payStatus.equals("SUCCESS") || payStatus.equals("REFUND") || cash(record).signum() <= 0) continue;
            if (!str(record.get("shipPhone")).endsWith(phone)) continue;
            found.add(row(record));
        }
        return ok(BackendServer.pageOf(found, body));
    }

    /** A waybill's cash to pay, as its payment asks it. */
    private static BigDecimal cash(Map<String, Object> record) {
        return number(record.get("cashPayTotal"));
    }

    /** A waybill as the unpaid lists show it: its cash to pay in prepaidFreightSum (the rows' getCashPayTotal). */
    private static Map<String, Object> row(Map<String, Object> record) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        row.put("prepaidFreightSum", cash(record).intValue());
        return row;
    }

    /** A payment for the waybills named: their cash to pay, and the advance account of the user's org. */
    private static Object[] payment(BackendServer server, Object orderNoList, Map<String, Object> user) {
        List<?> numbers = orderNoList instanceof List ? (List<?>) orderNoList : new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (Map<String, Object> record : server.live("order")) {
            if (numbers.contains(record.get("orderNo"))) amount = amount.add(cash(record));
        }
        return payment(server, numbers, amount, user);
    }

    /** A payment of that amount for the waybills: a new trade number, and the advance account of the user's org. */
    static Object[] payment(BackendServer server, List<?> numbers, BigDecimal amount, Map<String, Object> user) {
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("outTradeNo", "T" + (10001 + server.live("payment").size()));
        payment.put("orderNoList", new ArrayList<>(numbers));
        payment.put("amount", amount);
        payment.put("success", false);
        server.keep("payment", payment);
        Map<String, Object> account = account(server, user);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("outTradeNo", payment.get("outTradeNo"));
        view.put("amount", amount);
        view.put("qrCode", "pay:" + payment.get("outTradeNo"));
        view.put("advance", account != null && Boolean.TRUE.equals(account.get("advance")));
        view.put("balance", account == null ? null : advanceBalance(account));
        return ok(view);
    }

    /**
     * A payment switched to another pay type (order/v3/switchPayType: ADVANCE or ONLINE): a new
     * payment of the same waybills, amount and kind (oprType), answered as the first one was.
     */
    private static Object[] switchPay(BackendServer server, String outTradeNo, Map<String, Object> user) {
        Map<String, Object> before = payment(server, outTradeNo);
        if (before == null) return new Object[]{"payment002", "支付单不存在", null};
        Object[] answer = payment(server, (List<?>) before.get("orderNoList"), number(before.get("amount")), user);
        if (before.get("oprType") != null) payment(server, str(((Map<?, ?>) answer[2]).get("outTradeNo"))).put("oprType", before.get("oprType"));
        return answer;
    }

    /**
     * Pays a payment from the advance account when its balance covers it: the waybills are paid,
     * answered with their print data (orderPrintViews), or for a change's payment (oprType UPDATE
     * or APPLY) with its waybill's (updateView, as WaybillChangePresent reads it).
     */
    @SuppressWarnings("unchecked")
    private static Object[] payFromAdvance(BackendServer server, String outTradeNo, String oprType, Map<String, Object> user) {
        Map<String, Object> payment = payment(server, outTradeNo);
        if (payment == null) return new Object[]{"payment002", "支付单不存在", null};
        Map<String, Object> account = account(server, user);
        if (account == null || !Boolean.TRUE.equals(account.get("advance"))) return new Object[]{"payment003", "未开通预付款", null};
        BigDecimal amount = number(payment.get("amount"));
        BigDecimal balance = advanceBalance(account);
        if (amount.compareTo(balance) > 0) return new Object[]{"payment004", "预付款余额不足", null};
        ((Map<String, Object>) account.get("orgAdvanceBalanceView")).put("balance", balance.subtract(amount));
        debit(server, account, payment, oprType, balance.subtract(amount));
        List<Object> paid = paid(server, payment);
        payment.put("success", true);
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean change = "UPDATE".equals(oprType) || "APPLY".equals(oprType);
        answer.put(change ? "updateView" : "orderPrintViews", change ? paid.get(0) : paid);
        return ok(answer);
    }

    /**
     * The advance account's movement (out) that pays a payment, of its kind: its waybill's number,
     * or for a batch its waybills with what each owed (bussinessViewList), as 发放信息's detail shows them.
     */
    private static void debit(BackendServer server, Map<String, Object> account, Map<String, Object> payment, String oprType, BigDecimal left) {
        Map<String, Object> movement = new LinkedHashMap<>();
        movement.put("orgId", account.get("id"));
        for (String[] type : ADVANCE_TYPES) {
            if (type[0].equals(oprType)) {
                movement.put("type", type[1]);
                movement.put("typeAsStr", type[2]);
            }
        }
        movement.put("inOutType", 0);
        movement.put("amount", str(payment.get("amount")));
        movement.put("appAmount", str(payment.get("amount")));
        movement.put("balance", left.toPlainString());
        movement.put("tradeNo", payment.get("outTradeNo"));
        List<Object> waybills = new ArrayList<>();
        for (Object orderNo : (List<?>) payment.get("orderNoList")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", orderNo);
            boolean sign = oprType.startsWith("SIGN");
            for (Map<String, Object> record : server.live(sign ? "orderSign" : "order")) {
                if (str(orderNo).equals(str(record.get("orderNo")))) row.put("amount", record.get(sign ? "receivables" : "cashPayTotal"));
            }
            waybills.add(row);
        }
        movement.put("orderNo", waybills.isEmpty() ? null : ((Map<?, ?>) waybills.get(0)).get("orderNo"));
        movement.put("bussinessViewList", waybills);
        server.keep("orgAdvanceDetail", movement);
    }

    /**
     * The fee a change request or an edit still waits for (the change form's 重新支付:
     * apply/getUpdatePay by the request's id, orderUpdate/getUpdatePay by the waybill's number): the
     * request or waybill with its payment (view), answered with the upload grant, as a save is.
     */
    private static Object[] feeToPay(BackendServer server, String collection, String field, String value) {
        for (Map<String, Object> record : server.live(collection)) {
            if (value.equals(str(record.get(field)))) {
                Map<String, Object> answer = new LinkedHashMap<>(record);
                answer.put("oss", BackendServer.grant(collection + "/" + record.get("id")));
                return ok(answer);
            }
        }
        return new Object[]{"9999", "apply".equals(collection) ? "改单申请不存在" : "运单不存在", null};
    }

    /**
     * A payment's state; once paid (by QR code, or from the advance account), its waybills are paid
     * as payFromAdvance pays them, and it is answered with their print data (printDatas, as
     * WaybillPrint reads it) and the batch payment of those waybills (batchNo), if they are one.
     */
    private static Object[] paymentState(BackendServer server, String outTradeNo) {
        Map<String, Object> payment = payment(server, outTradeNo);
        if (payment == null) return new Object[]{"payment002", "支付单不存在", null};
        Map<String, Object> answer = new LinkedHashMap<>(payment);
        if (Boolean.TRUE.equals(payment.get("success")) && payment.get("orderNoList") instanceof List) {
            answer.put("printDatas", paid(server, payment));
            for (Map<String, Object> batch : server.live("order")) {
                if (batch.get("batchNo") != null && payment.get("orderNoList").equals(batch.get("orderNo"))) answer.put("batchNo", batch.get("batchNo"));
            }
        }
        return ok(answer);
    }

    /** The waybills of a paid payment are paid (payStatus SUCCESS): answers their print data. */
    private static List<Object> paid(BackendServer server, Map<String, Object> payment) {
        List<Object> prints = new ArrayList<>();
        for (Map<String, Object> record : server.live("order")) {
            if (((List<?>) payment.get("orderNoList")).contains(record.get("orderNo"))) {
                record.put("payStatus", "SUCCESS");
                // A paid edit no longer waits: 运单修改 opens unlocked again.
                record.remove("updateStatus", "WAITPAY");
                record.remove("beforeEdit");
                prints.add(printData(record));
            }
        }
        return prints;
    }

    /** A paid waybill as it is printed: its customer copy and one label a piece (its sub-waybills). */
    private static Map<String, Object> printData(Map<String, Object> waybill) {
        Map<String, Object> print = new LinkedHashMap<>(waybill);
        print.put("isPrintCustomer", true);
        print.put("isPrintLabel", true);
        print.put("startPrintLabel", 1);
        print.put("endPrintLabel", waybill.get("subs") instanceof List ? ((List<?>) waybill.get("subs")).size() : 0);
        return print;
    }

    /** The "payment" record with that trade number, or null. */
    static Map<String, Object> payment(BackendServer server, String outTradeNo) {
        for (Map<String, Object> record : server.live("payment")) {
            if (!outTradeNo.isEmpty() && outTradeNo.equals(str(record.get("outTradeNo")))) return record;
        }
        return null;
    }

    /** The balance record of the user's org (SettingsRules' account of the org's id). */
    private static Map<String, Object> account(BackendServer server, Map<String, Object> user) {
        return user == null ? null : SettingsRules.account(server, user.get("orgId"));
    }

    private static BigDecimal advanceBalance(Map<String, Object> account) {
        Object view = account.get("orgAdvanceBalanceView");
        return view instanceof Map ? number(((Map<?, ?>) view).get("balance")) : BigDecimal.ZERO;
    }

    private static BigDecimal number(Object value) {
        String text = str(value);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static Object[] route(BackendServer server, String arriveOrgNo) {
        for (Map<String, Object> record : server.live("router")) {
            if (arriveOrgNo.equals(str(record.get("arriveOrgNo")))) return ok(record);
        }
        return new Object[]{"9999", "没有到达该网点的路由", null};
    }

    /**
     * Stores a created waybill, numbered, billed (已开单, 单据状态 NORMAL), with its cash to pay (prepaid freight and the fees paid in
     * cash) and, when it was created to be paid now, the payment of that cash; the pick-up order it
     * was made from is picked up.
     */
    private static Object[] create(BackendServer server, Map<String, Object> body, Map<String, Object> user, boolean payNow) {
        number(server, body);
        body.put("statusCode", "YDZT_YKD");
        body.put("status", "已开单");
        body.put("orderStatus", "NORMAL");
        // Made in the app: its source (开单来源) is 内部APP.
        body.put("takeChannel", "MOBILE");
        BigDecimal cash = totals(body);
        for (Map<String, Object> order : server.live("logisticsOrderItem")) {
            if (body.get("preOrderId") != null && str(body.get("preOrderId")).equals(str(order.get("preOrderId")))) order.put("pickedUp", true);
        }
        Map<String, Object> answer = new LinkedHashMap<>(server.keep("order", body));
        routeStep(server, body, "运单已开单，目的网点：" + str(body.get("arriveOrg")));
        // Answered with the upload grant, as every write is.
        answer.put("oss", BackendServer.grant("order/" + answer.get("id")));
        if (payNow && cash.signum() > 0) {
            answer.put("view", payment(server, Collections.singletonList(body.get("orderNo")), user)[2]);
        }
        return ok(answer);
    }

    /**
     * Sets a waybill's cash to pay (cashPayTotal), its freight (transportCharge, the 运费 of
     * 运单管理's rows: the freight paid now, at the destination, monthly and by receipt, as
     * WaybillChangeActivity adds it up) and its total (totalFreight, 运单详情's 总费用: the freight
     * and the fees, as the entry form's 总费用 adds them up) and its goods summed (goods); answers
     * the cash to pay.
     */
    private static BigDecimal totals(Map<String, Object> waybill) {
        goods(waybill);
        BigDecimal cash = cashOf(waybill);
        waybill.put("cashPayTotal", cash.intValue());
        BigDecimal freight = BigDecimal.ZERO;
        for (String name : new String[]{"prepaidFreight", "destinationFreight", "monthlyFreight", "receiptFreight"}) {
            freight = freight.add(number(waybill.get(name)));
        }
        BigDecimal total = freight;
        for (String name : new String[]{"premiumFee", "deliverFee", "receiveFee", "receiptsFee", "collectAmount", "agencyFreight", "advanceFreight"}) {
            total = total.add(number(waybill.get(name)));
        }
        waybill.put("totalFreight", total.intValue());
        waybill.put("transportCharge", freight.intValue());
        return cash;
    }

    /**
     * A waybill's goods (goodsDetail) summed as its detail reads them (goodsNameTotal, numTotal,
     * weightTotal, volumeTotal, packagingTypeTotal) and its list rows (goodsName, num, weight, volume).
     */
    private static void goods(Map<String, Object> waybill) {
        if (!(waybill.get("goodsDetail") instanceof List)) return;
        List<String> names = new ArrayList<>(), packs = new ArrayList<>();
        BigDecimal num = BigDecimal.ZERO, weight = BigDecimal.ZERO, volume = BigDecimal.ZERO;
        for (Object each : (List<?>) waybill.get("goodsDetail")) {
            Map<?, ?> goods = (Map<?, ?>) each;
            names.add(str(goods.get("goodsName")));
            if (!str(goods.get("packagingType")).isEmpty()) packs.add(str(goods.get("packagingType")));
            num = num.add(number(goods.get("num")));
            weight = weight.add(number(goods.get("weight")));
            volume = volume.add(number(goods.get("volume")));
        }
        String[] keys = {"goodsNameTotal", "goodsName", "numTotal", "num", "weightTotal", "weight", "volumeTotal", "volume"};
        Object[] values = {String.join(",", names), num.longValue(), weight.longValue(), volume.doubleValue()};
        for (int i = 0; i < keys.length; i++) waybill.put(keys[i], values[i / 2]);
        waybill.put("packagingTypeTotal", String.join(",", packs));
    }

    /** A waybill's cash to pay by its fees: its prepaid freight and the fees paid in cash. */
    private static BigDecimal cashOf(Map<String, Object> waybill) {
        BigDecimal cash = number(waybill.get("prepaidFreight"));
        String[] fees = {"premiumFee", "premiumFeeType", "deliverFee", "deliverFeeType", "receiveFee", "visitFeeType",
                "receiptsFee", "receiptsFeeType"};
        for (int i = 0; i < fees.length; i += 2) {
            if ("CASH".equals(str(waybill.get(fees[i + 1])))) cash = cash.add(number(waybill.get(fees[i])));
        }
        return cash;
    }

    /** The receipts fee set for the user's org (its "param" record, or else its "org" record), or null when none is. */
    private static Object receiptsFee(BackendServer server, Map<String, Object> user) {
        for (Map<String, Object> param : server.live("param")) {
            if (user != null && str(user.get("orgId")).equals(str(param.get("orgId")))) return param.get("receiptsFee");
        }
        Map<String, Object> org = user == null ? null : BackendServer.nested(server.live("org"), user.get("orgId"));
        return org == null ? null : org.get("receiptsFee");
    }

    /** Whether a bank card number is one: 12 to 19 digits whose last is the check digit of the others (Luhn). */
    private static boolean cardNumber(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 % 10 + digit * 2 / 10;
        }
        return number.matches("\\d{12,19}") && sum % 10 == 0;
    }

    /**
     * The suggested freight of goods to a branch by a route type: by the tariff ("suggest" record)
     * of that branch and route type, the weight or volume at its price, whichever costs more, and
     * not below its minimum.
     */
    private static Object[] freight(BackendServer server, Map<String, Object> body) {
        for (Map<String, Object> tariff : server.live("suggest")) {
            if (str(body.get("arriveOrgId")).equals(str(tariff.get("arriveOrgId")))
                    && str(body.get("routerTypeCode")).equals(str(tariff.get("routerTypeCode")))) {
                BigDecimal byWeight = number(body.get("weight")).multiply(number(tariff.get("weightPrice")));
                BigDecimal byVolume = number(body.get("volume")).multiply(number(tariff.get("volumePrice")));
                return ok(byWeight.max(byVolume).max(number(tariff.get("minFreight"))));
            }
        }
        return new Object[]{"9999", "没有到达该网点的运价", null};
    }

    private static void number(BackendServer server, Map<String, Object> body) {
        if (str(body.get("orderNo")).isEmpty()) {
            body.put("orderNo", String.valueOf(10000001 + server.live("order").size()));
        }
        // One sub-waybill (label) per piece: the waybill number and its three-digit piece number.
        if (body.get("subs") == null && body.get("goodsDetail") instanceof List) {
            int pieces = 0;
            for (Object goods : (List<?>) body.get("goodsDetail")) {
                if (goods instanceof Map && ((Map<?, ?>) goods).get("num") instanceof Number) {
                    pieces += ((Number) ((Map<?, ?>) goods).get("num")).intValue();
                }
            }
            List<Object> subs = new ArrayList<>();
            for (int i = 1; i <= pieces; i++) {
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("orderNo", body.get("orderNo"));
                sub.put("num", String.format("%03d", i));
                sub.put("isReplenish", "");
                subs.add(sub);
            }
            body.put("subs", subs);
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{"0000", "", data};
    }

    private static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }
}
