/*
 * Stand-in for the server-side rules of the company's line-haul, hub and delivery services that
 * the generic rules of BackendServer can't give: trips (managementVehicle, backManagementVehicle),
 * loading, unloading, inbound and transfer scans (pda), the arrival stock check (stockCheck) and
 * customer signing (orderSign). The screens of ui/main (CreateCarNumberActivity, DePartSureActivity,
 * UnloadManagerActivity, TakeTransportActivity, CheckArrivalActivity, ClientSignActivity,
 * SignScanActivity, SignAssignDelivererActivity ...) read these answers.
 *
 * It works on the records that BackendServer holds:
 * - "order": the waybills {orderNo, goodsName, num, weight, volume} (or the ...Total fields that
 *   the waybill input screen posts). A scanned label (sub-waybill
 *   number) belongs to the waybill whose orderNo it starts with; a number no waybill holds is
 *   answered with an error code and a desc, which the screen shows.
 * - "vehicle": registered vehicles {licenseNo, driver, driverPhone} (vehicle/add, generic).
 * - "org": the organisation tree {id, name, children}, listed flat with their initials (org/nextOrg,
 *   org/notFinanceOrgAll).
 * - "managementVehicle": trips; a trip's vehicleOrders hold, per waybill, the pieces loaded
 *   (alreadyNum of totalNum) and unloaded, with the labels scanned for each (loading or unloading
 *   all records them too); the trip's weight and volume are summed as decimals; a planned trip
 *   holding goods is being loaded (货物配载); a piece on another trip not yet arrived is not loaded again. The trip lists find trips by number, plate or destination, 发车管理 those its branch made (orgName).
 * - "transport", "stockCheck": the received-for-transfer and stock-checked waybills (kept and listed per branch, orgId); the stock of
 *   the branch that a check counts against is the waybills held (their pieces there: made there, plus those unloaded there, less those on trips that left from there), the checks listed newest first; "stockCheckRecord": one record a
 *   label checked, which the check records list (generic read).
 * - "orderSign": the waybills waiting for the customer's signature (seeded, or unloaded at their
 *   destination, see arrived; the workbench finds them by receiver, sender or their branches, consignee, shipper,
 *   arrivedOrgIds and takeOrgIds asked for as receiveName, shipName, arriveOrgId and takeOrgId), those scanned for a
 *   batch with batchStatus PENDING_GENERATED and the scanning user (batchEmpId: each user has a batch of their own), each counted by how it pays: owing nothing
 *   (needNotPay), by the batch's QR code (online: it owes and is not billed monthly,
 *   destinationMonthly) or offline; "signHistory" and "signHistoryOrder": the batches signed by
 *   scan (listed by their signing dates and orgs, newest first) and their waybills, with those counts and isOnline (asked for isOnline false, the
 *   offline ones: not online and owing; by way of payment without isOnline, those owing
 *   nothing). Signing one (or a batch)
 *   with something to collect (receivables, not billed monthly) keeps a "payment" {outTradeNo,
 *   oprType SIGN or SIGN_BATCH, orderNoList, amount, success false} and answers it as WaybillRules
 *   answers a waybill's (its QR code, the advance account of the user's org); the waybills are
 *   signed once it is paid, by QR code or from the advance account (order/v3/submitAdvancePay).
 * answer() gives {code, desc, data} for a path it knows and null for any other.
 */
package stub.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.now;

final class HubRules {

    private HubRules() {
    }

    static Object[] answer(BackendServer server, String collection, String name, Map<String, Object> body,
                           Map<String, Object> user) {
        switch (collection + "/" + name) {
            case "org/nextOrg":
            case "org/notFinanceOrgAll": return ok(orgs(server));
            case "managementVehicle/findByVehicleV1": return findVehicle(server, str(body.get("licenseNo")));
            case "managementVehicle/appCreate": return createTrip(server, body);
            case "managementVehicle/appQueryVehicleOrder": return tripView(server, body.get("id"));
            case "managementVehicle/appStowage": return load(server, body);
            case "managementVehicle/appStowageAll": return loadAll(server, body);
            case "managementVehicle/appCancelStowageAll": return unloadFromTrip(server, body);
            case "managementVehicle/appDepart": return depart(server, body);
            case "managementVehicle/appPageList": return tripPage(server, body, null, user.get("orgName"));
            case "managementVehicle/appQueryVehicleOrderDetail": return subs(server, body, "labels", "已装", "未装");
            case "backManagementVehicle/appQuerySubOrderDetail": return subs(server, body, "unloadLabels", "已卸货", "未卸货");
            case "backManagementVehicle/appList": return tripPage(server, body, user.get("orgId"), null);
            case "backManagementVehicle/appBackCar": return arrive(server, body);
            case "pda/appScanSubs": return unloadScan(server, body);
            case "backManagementVehicle/appScanSubAll": return unloadAll(server, body);
            case "pda/appScanSub": return inboundScan(server, body, user);
            case "pda/transportOrgScanWD": return transportScan(server, body, user);
            case "pda/appQueryWdOrder": return transportPage(server, body, user);
            case "stockCheck/create": return stockCheck(server, body, user);
            case "stockCheck/query": return ok(stockPage(server, body, user));
            case "stockList/appStockPageList": return ok(server.readOf("stockCheckRecord", body));
            case "orderSign/pageList": return signPage(server, body);
            case "orderSign/locked": return unlockSign(server, body);
            case "orderSign/appSignPay": return sign(server, body, user);
            case "order/getPaymentV2Status": return signPayment(server, body);
            case "order/submitAdvancePay": return signFromAdvance(server, body, user);
            case "orderSign/sweepCodeSigns": return sweep(server, body, user);
            case "orderSign/sweepCodeSignsPageList": return ok(sweepPage(server, body, user));
            case "orderSign/deleteSign": return unsweep(server, body, user);
            case "orderSign/emptySign": return emptySweep(server, user);
            case "orderSign/batchSigns": return batchSign(server, user);
            case "orderSign/signHistoryList": return ok(page(history(server, body, user), body, null));
            case "orderSign/signHistoryOrderNumDetail": return historyOrders(server, body, false);
            case "orderSign/signHistoryOnlinePayDetail": return historyOrders(server, body, true);
            case "orderSign/getEmployee": return employees(server, user);
            case "orderSign/deliverymanScan": return assignDeliverer(server, body);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- trips

    private static Object[] findVehicle(BackendServer server, String text) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : server.live("vehicle")) {
            String plate = str(v.get("licenseNo"));
            if (!text.isEmpty() && plate.toUpperCase().contains(text.trim().toUpperCase())) {
                list.add(copy(v));
            }
        }
        return ok(list);
    }

    private static Object[] createTrip(BackendServer server, Map<String, Object> body) {
        Map<String, Object> vehicle = first(server.live("vehicle"), "licenseNo", body.get("plateNo"));
        if (vehicle == null) return error("vehn404", "车辆不存在");
        Map<String, Object> org = null;
        for (Object o : orgs(server)) {
            if (same(((Map<?, ?>) o).get("orgId"), body.get("arriveOrgId"))) org = map(o);
        }
        if (org == null) return error("vehn405", "到达网点不存在");
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("plateNo", vehicle.get("licenseNo"));
        trip.put("driver", vehicle.get("driver"));
        trip.put("driverPhone", vehicle.get("driverPhone"));
        trip.put("arriveOrgId", org.get("orgId"));
        trip.put("arriveOrg", org.get("name"));
        trip.put("totalFreight", 0);
        trip.put("vehicleOrders", new ArrayList<Object>());
        status(trip, "CCZT_CCJH", "车次计划");
        server.keep("managementVehicle", trip);
        trip.put("vehicleNo", "CC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + trip.get("id"));
        totals(trip);
        return ok(copy(trip));
    }

    private static Object[] tripView(BackendServer server, Object id) {
        Map<String, Object> trip = byId(server, "managementVehicle", id);
        if (trip == null) return error("vehn404", "车次不存在");
        return ok(copy(totals(trip)));
    }

    /** One label (or, for a waybill number, every piece left) of a waybill onto a planned trip. */
    private static Object[] load(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("id"));
        if (trip == null) return error("vehn404", "车次不存在");
        if (!planned(trip)) return error("vehn002", "车次已发车，不能装车");
        String label = str(body.get("subOrderNo"));
        Map<String, Object> waybill = waybillOf(server, label);
        if (waybill == null) return error("vehn001", "运单号" + label + "不存在");
        Map<String, Object> entry = entry(trip, waybill);
        List<Object> labels = list(entry.get("labels"));
        int loaded = num(entry.get("alreadyNum"));
        int total = num(entry.get("totalNum")) - elsewhere(server, trip, waybill.get("orderNo"), label, new ArrayList<>());
        if (labels.contains(label) || loaded >= total) return error("vehn008", "运单" + label + "已装车，请勿重复装车");
        if (label.equals(waybill.get("orderNo"))) return ok(copy(totals(loadRest(server, trip, entry, waybill))));
        labels.add(label);
        entry.put("alreadyNum", loaded + 1);
        return ok(copy(totals(trip)));
    }

    private static Object[] loadAll(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("id"));
        if (trip == null) return error("vehn404", "车次不存在");
        for (Object orderNo : list(body.get("orderNoList"))) {
            Map<String, Object> e = first(maps(trip.get("vehicleOrders")), "orderNo", orderNo);
            Map<String, Object> waybill = first(server.live("order"), "orderNo", orderNo);
            if (e != null && waybill != null) loadRest(server, trip, e, waybill);
        }
        return ok(copy(totals(trip)));
    }

    /** Every piece of the waybill left onto the trip, with their labels (see subs), as scanning each would load it: not those on another trip. */
    private static Map<String, Object> loadRest(BackendServer server, Map<String, Object> trip, Map<String, Object> e, Map<String, Object> waybill) {
        List<Object> taken = new ArrayList<>(), labels = list(e.get("labels"));
        e.put("alreadyNum", num(e.get("totalNum")) - elsewhere(server, trip, waybill.get("orderNo"), null, taken));
        for (Object label : labels(waybill)) if (labels.size() < num(e.get("alreadyNum")) && !labels.contains(label) && !taken.contains(label)) labels.add(label);
        e.put("labels", labels);
        return trip;
    }

    /** The pieces of a waybill on the other trips not yet arrived (all of them when one carries this label), their labels put in taken. */
    private static int elsewhere(BackendServer server, Map<String, Object> trip, Object orderNo, String label, List<Object> taken) {
        int n = 0;
        for (Map<String, Object> t : server.live("managementVehicle")) {
            Map<String, Object> e = t == trip || !(planned(t) || "CCZT_CCZT".equals(t.get("statusCode"))) ? null : first(maps(t.get("vehicleOrders")), "orderNo", orderNo);
            if (e == null) continue;
            n += list(e.get("labels")).contains(label) ? num(e.get("totalNum")) : num(e.get("alreadyNum"));
            taken.addAll(list(e.get("labels")));
        }
        return n;
    }

    private static Object[] unloadFromTrip(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("id"));
        if (trip == null) return error("vehn404", "车次不存在");
        Map<String, Object> e = first(maps(trip.get("vehicleOrders")), "orderNo", body.get("orderNo"));
        if (e == null) return error("vehn009", "运单不在本车次");
        list(trip.get("vehicleOrders")).remove(e);
        return ok(copy(totals(trip)));
    }

    private static Object[] depart(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("id"));
        if (trip == null) return error("vehn404", "车次不存在");
        if (num(totals(trip).get("totalInventoryNum")) == 0) return error("vehn003", "车次未装货，不能发车");
        status(trip, "CCZT_CCZT", "车次在途");
        trip.put("departureDate", now());
        // The waybills loaded leave with it: 网点发车 from the branch that took them, 中转发车 from one they were unloaded at.
        for (Map<String, Object> e : maps(trip.get("vehicleOrders"))) {
            Map<String, Object> waybill = first(server.live("order"), "orderNo", e.get("orderNo"));
            if (waybill == null || num(e.get("alreadyNum")) == 0) continue;
            boolean transfer = waybill.get("currentOrgId") != null && !same(waybill.get("currentOrgId"), waybill.get("takeOrgId"));
            status(waybill, transfer ? "YDZT_ZZFC" : "YDZT_WDFC", transfer ? "中转发车" : "网点发车");
            WaybillRules.routeStep(server, waybill, "货物已发车，车牌号：" + str(trip.get("plateNo")) + "，发往" + str(trip.get("arriveOrg")));
        }
        return ok(copy(trip));
    }

    /**
     * The labels of one waybill on a trip, each marked by whether it was scanned (loaded, or
     * unloaded). A waybill's labels are its "subs" when it carries them, else orderNo-1 ... -num.
     */
    private static Object[] subs(BackendServer server, Map<String, Object> body, String scannedKey, String yes, String no) {
        Map<String, Object> waybill = first(server.live("order"), "orderNo", body.get("orderNo"));
        if (waybill == null) return error("vehn001", "运单号" + str(body.get("orderNo")) + "不存在");
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("vehicleNumId"));
        Map<String, Object> e = trip == null ? null : first(maps(trip.get("vehicleOrders")), "orderNo", waybill.get("orderNo"));
        List<Object> scanned = e == null ? new ArrayList<>() : list(e.get(scannedKey));
        List<Object> labels = labels(waybill);
        boolean whole = scanned.contains(waybill.get("orderNo"));
        List<Object> carried = e == null ? new ArrayList<>() : list(e.get("labels"));
        List<Object> rows = new ArrayList<>();
        for (Object label : labels) {
            // Unloading, the labels the trip carries (when its loaded labels are known): not those left on another trip or behind.
            if ("unloadLabels".equals(scannedKey) && !carried.isEmpty() && !carried.contains(waybill.get("orderNo")) && !carried.contains(label)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("subOrderNo", label);
            row.put("stowage", whole || scanned.contains(label) ? yes : no);
            // Where the piece is now: at the branch that made the trip (orgName) while the trip loads,
            // at the trip's destination once it has arrived (the unloading view).
            row.put("currentOrg", trip == null ? ""
                    : trip.get(planned(trip) ? "orgName" : "arriveOrg"));
            row.put("subStatusNo", row.get("stowage"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** A waybill's labels: its "subs" when it carries them, else orderNo-1 ... -num. */
    private static List<Object> labels(Map<String, Object> waybill) {
        List<Object> labels = new ArrayList<>();
        for (Map<String, Object> sub : maps(waybill.get("subs"))) labels.add(str(sub.get("orderNo")) + str(sub.get("num")));
        if (labels.isEmpty()) {
            for (int i = 1; i <= pieces(waybill); i++) labels.add(waybill.get("orderNo") + "-" + i);
        }
        return labels;
    }

    /** The trips of the status asked for (all when none is), found by the search text (arriveOrgName) in their number, plate or destination; arriving at arriveOrgId, or made by the branch orgName, when one is given. */
    private static Object[] tripPage(BackendServer server, Map<String, Object> body, Object arriveOrgId, Object orgName) {
        List<Map<String, Object>> trips = new ArrayList<>();
        String status = str(body.get("statusCode")), text = str(body.get("arriveOrgName")).trim();
        for (Map<String, Object> t : server.live("managementVehicle")) {
            if ((status.isEmpty() || status.equals(t.get("statusCode"))) && (arriveOrgId == null || same(arriveOrgId, t.get("arriveOrgId")))
                    && (orgName == null || orgName.equals(t.get("orgName")))
                    && (t.get("vehicleNo") + " " + t.get("plateNo") + " " + t.get("arriveOrg")).contains(text)) trips.add(totals(t));
        }
        return ok(page(trips, body, null));
    }

    /** The trip reaches its destination; the answer is its unloading view. */
    private static Object[] arrive(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("vehicleNumId"));
        if (trip == null) return error("vehn404", "车次不存在");
        if ("CCZT_CCZT".equals(trip.get("statusCode"))) status(trip, "CCZT_CCDC", "车次到车");
        return ok(unloadView(trip, true));
    }

    private static Object[] unloadScan(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("vehicleNumId"));
        if (trip == null) return error("vehn404", "车次不存在");
        String label = str(body.get("subOrderNo"));
        Map<String, Object> waybill = waybillOf(server, label);
        if (waybill == null) return error("pda001", "运单号" + label + "不存在");
        Map<String, Object> e = first(maps(trip.get("vehicleOrders")), "orderNo", waybill.get("orderNo"));
        if (e == null || num(e.get("alreadyNum")) == 0) return ok(unloadView(trip, false));
        List<Object> labels = list(e.get("unloadLabels"));
        e.put("unloadLabels", labels);
        int unloaded = num(e.get("unloadNum"));
        if (labels.contains(label) || unloaded >= num(e.get("alreadyNum"))) return error("pda008", "运单" + label + "已卸货");
        labels.add(label);
        e.put("unloadNum", label.equals(waybill.get("orderNo")) ? e.get("alreadyNum") : unloaded + 1);
        arrived(server, trip, e);
        return ok(unloadView(trip, true));
    }

    private static Object[] unloadAll(BackendServer server, Map<String, Object> body) {
        Map<String, Object> trip = byId(server, "managementVehicle", body.get("id"));
        if (trip == null) return error("vehn404", "车次不存在");
        for (Object orderNo : list(body.get("orderNoList"))) {
            Map<String, Object> e = first(maps(trip.get("vehicleOrders")), "orderNo", orderNo);
            if (e == null) continue;
            e.put("unloadNum", e.get("alreadyNum"));
            // The labels carried are unloaded: those loaded, or every label (its number, as
            // loading all records it, see subs) of a waybill carried whole.
            List<Object> labels = list(e.get("unloadLabels"));
            boolean whole = num(e.get("alreadyNum")) >= num(e.get("totalNum"));
            labels.addAll(whole ? java.util.Collections.singletonList(orderNo) : list(e.get("labels")));
            e.put("unloadLabels", labels);
            arrived(server, trip, e);
        }
        return ok(unloadView(trip, true));
    }

    /**
     * A waybill unloaded from a trip is at the trip's destination (currentOrg); at its own
     * destination it waits there for the customer's signature (the waybill itself is its orderSign
     * record, owing its destination freight and cash to collect), 到站待提 once all its pieces are
     * unloaded, else 部分抵达.
     */
    private static void arrived(BackendServer server, Map<String, Object> trip, Map<String, Object> e) {
        Map<String, Object> waybill = first(server.live("order"), "orderNo", e.get("orderNo"));
        if (waybill == null) return;
        String before = str(waybill.get("currentOrgId")) + str(waybill.get("statusCode"));
        waybill.put("currentOrg", trip.get("arriveOrg"));
        waybill.put("currentOrgId", trip.get("arriveOrgId"));
        if (same(waybill.get("arriveOrgId"), trip.get("arriveOrgId"))) {
            boolean all = num(e.get("unloadNum")) >= pieces(waybill);
            status(waybill, all ? "YDZT_DZDT" : "YDZT_BFDD", all ? "到站待提" : "部分抵达");
            // What the receiver pays at signing: the freight and the fees paid at the destination (提付),
            // and the cash to collect.
            waybill.put("destinationFreightSum", dbl(waybill.get("destinationFreight")));
            waybill.put("destinationFeeTotal", dbl(waybill.get("destinationFreight")) + presentation(waybill));
            waybill.put("collectAmountTotal", dbl(waybill.get("collectAmount")));
            waybill.put("receivables", dbl(waybill.get("destinationFeeTotal")) + dbl(waybill.get("collectAmount")));
            waybill.put("receivable", waybill.get("receivables"));
            if (!server.live("orderSign").contains(waybill)) server.keep("orderSign", waybill);
        }
        // Reaching a branch, and each change of its state there, is a step of its route.
        if (!before.equals(str(waybill.get("currentOrgId")) + str(waybill.get("statusCode")))) {
            WaybillRules.routeStep(server, waybill, "货物已到达" + str(trip.get("arriveOrg")) + "，已卸货" + num(e.get("unloadNum")) + "件");
        }
    }

    /** The fees a waybill leaves to be paid at its destination (提付, PRESENTATION). */
    private static double presentation(Map<String, Object> waybill) {
        double fees = 0;
        String[] pairs = {"premiumFee", "premiumFeeType", "deliverFee", "deliverFeeType", "receiveFee", "visitFeeType", "receiptsFee", "receiptsFeeType"};
        for (int i = 0; i < pairs.length; i += 2) {
            if ("PRESENTATION".equals(waybill.get(pairs[i + 1]))) fees += dbl(waybill.get(pairs[i]));
        }
        return fees;
    }

    /** Inbound scan of one label at the branch: the waybill with the pieces taken in so far, flagged (notTrainOrder false) when it is headed for another branch. */
    private static Object[] inboundScan(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        String label = str(body.get("subOrderNo"));
        Map<String, Object> waybill = waybillOf(server, label);
        if (waybill == null) return error("pda001", "运单号" + label + "不存在");
        List<Object> labels = list(waybill.get("inboundLabels"));
        if (!labels.contains(label)) labels.add(label);
        waybill.put("inboundLabels", labels);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderNo", waybill.get("orderNo"));
        row.put("goodsName", goods(waybill));
        row.put("totalNum", pieces(waybill));
        row.put("remainingNum", pieces(waybill));
        row.put("alreadyNum", Math.min(labels.size(), pieces(waybill)));
        row.put("notTrainOrder", same(waybill.get("arriveOrgId"), user.get("orgId")));
        return ok(row);
    }

    // ---------------------------------------------------------------- transfer and stock check

    private static Object[] transportScan(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        String label = str(body.get("orderSubNo"));
        Map<String, Object> waybill = waybillOf(server, label);
        if (waybill == null) return error("pda001", "运单号" + label + "不存在");
        Map<String, Object> row = first(mine(server.live("transport"), user), "orderNo", waybill.get("orderNo"));
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("orgId", user.get("orgId"));
            row.put("orderNo", waybill.get("orderNo"));
            row.put("goodsName", goods(waybill));
            row.put("totalNum", pieces(waybill));
            row.put("alreadyNum", 0);
            row.put("labels", new ArrayList<Object>());
            server.keep("transport", row);
        }
        List<Object> labels = list(row.get("labels"));
        if (labels.contains(label) || num(row.get("alreadyNum")) >= num(row.get("totalNum"))) {
            return error("pda008", "运单" + label + "已收货");
        }
        labels.add(label);
        row.put("alreadyNum", label.equals(waybill.get("orderNo")) ? row.get("totalNum") : num(row.get("alreadyNum")) + 1);
        row.put("status", "已入库");
        row.put("transportDriverTime", now());
        return ok(copy(row));
    }

    /** The records of the user's branch (its org): its transfer receipts, its stock checks. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> receipts, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : receipts) if (same(r.get("orgId"), user.get("orgId"))) rows.add(r);
        return rows;
    }

    private static Object[] transportPage(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String orderNo = str(body.get("orderNo")).trim();
        for (Map<String, Object> r : mine(server.live("transport"), user)) {
            // Received between beginTime and endTime (yyyy-MM-dd HH:mm:ss, compared as text), when asked.
            String at = str(r.get("transportDriverTime"));
            if ((orderNo.isEmpty() || str(r.get("orderNo")).contains(orderNo))
                    && (body.get("beginTime") == null || at.compareTo(str(body.get("beginTime"))) >= 0)
                    && (body.get("endTime") == null || at.compareTo(str(body.get("endTime"))) <= 0)) rows.add(r);
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("totalOrderNum", rows.size());
        totals.put("totalOrderSubNum", sum(rows, "alreadyNum"));
        totals.put("totalNum", sum(rows, "totalNum"));
        return ok(page(rows, body, totals));
    }

    private static Object[] stockCheck(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        String label = str(body.get("subOrderNo"));
        Map<String, Object> waybill = waybillOf(server, label);
        if (waybill == null) return error("sc001", "运单号" + label + "不存在");
        Map<String, Object> row = first(mine(server.live("stockCheck"), user), "orderNo", waybill.get("orderNo"));
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("orgId", user.get("orgId"));
            row.put("orderNo", waybill.get("orderNo"));
            row.put("goodsName", goods(waybill));
            row.put("num", pieces(waybill));
            row.put("inventoryNum", pieces(waybill));
            row.put("stockCheckNum", 0);
            row.put("labels", new ArrayList<Object>());
            server.keep("stockCheck", row);
        }
        List<Object> labels = list(row.get("labels"));
        if (labels.contains(label)) return error("sc008", "运单" + label + "已盘点");
        labels.add(label);
        row.put("stockCheckNum", label.equals(waybill.get("orderNo")) ? row.get("num") : num(row.get("stockCheckNum")) + 1);
        row.put("createTime", now());
        // The waybill checked last goes to the end of the records, so stockPage lists it first.
        server.live("stockCheck").remove(row);
        server.live("stockCheck").add(row);
        // The check of this label, as the check records list it (stockList/appStockPageList).
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("stockDate", now().substring(0, 10));
        record.put("orderNo", waybill.get("orderNo"));
        record.put("orderSubNo", label);
        record.put("takeOrgName", waybill.get("takeOrg"));
        record.put("arriveOrgName", waybill.get("arriveOrg"));
        server.keep("stockCheckRecord", record);
        record.put("stockCreator", record.get("creator")); // 盘点人: the user who checked it
        return ok(stockPage(server, body, user));
    }

    private static Map<String, Object> stockPage(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        List<Map<String, Object>> rows = mine(server.live("stockCheck"), user);
        java.util.Collections.reverse(rows); // newest first, where the screen scrolls after a scan
        for (Map<String, Object> r : rows) {
            Map<String, Object> w = first(server.live("order"), "orderNo", r.get("orderNo"));
            if (w != null) r.put("inventoryNum", held(server, w, user.get("orgId")));
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        // The branch holds a waybill while some of its pieces are there (held), neither signed nor voided.
        int orders = 0, stock = 0;
        for (Map<String, Object> w : server.live("order")) {
            int n = "YDZT_KHQS".equals(w.get("statusCode")) || "VOID".equals(w.get("orderStatus")) ? 0 : held(server, w, user.get("orgId"));
            if (n > 0) orders++;
            stock += n;
        }
        totals.put("orderNumSum", orders);
        totals.put("inventoryNumSum", stock);
        totals.put("stockOrderNumSum", rows.size());
        totals.put("stockCheckNumSum", sum(rows, "stockCheckNum"));
        return page(rows, body, totals);
    }

    /** The pieces of a waybill the branch has (到货): made there, plus those unloaded there from trips, less those on trips that left from there (orgName). */
    private static int held(BackendServer server, Map<String, Object> w, Object orgId) {
        int n = same(w.get("takeOrgId"), orgId) ? pieces(w) : 0;
        Map<String, Object> org = BackendServer.nested(server.live("org"), orgId);
        Object name = org == null ? null : org.get("name");
        for (Map<String, Object> t : server.live("managementVehicle")) {
            Map<String, Object> e = planned(t) ? null : first(maps(t.get("vehicleOrders")), "orderNo", w.get("orderNo"));
            if (e != null && same(t.get("arriveOrgId"), orgId)) n += num(e.get("unloadNum"));
            else if (e != null && name != null && name.equals(t.get("orgName"))) n -= num(e.get("alreadyNum"));
        }
        return Math.max(0, Math.min(n, pieces(w)));
    }

    // ---------------------------------------------------------------- signing

    /** The sign workbench's page: the generic read, its receiver, sender and their branches asked for by the names the waybills carry. */
    private static Object[] signPage(BackendServer server, Map<String, Object> body) {
        String[][] names = {{"consignee", "receiveName"}, {"consigneePhone", "receivePhone"}, {"shipper", "shipName"}, {"shipperPhone", "shipPhone"},
                {"arrivedOrgIds", "arriveOrgId"}};
        for (String[] n : names) if (body.containsKey(n[0])) body.put(n[1], body.remove(n[0]));
        return ok(server.readOf("orderSign", body));
    }

    private static Object[] unlockSign(BackendServer server, Map<String, Object> body) {
        for (Object id : list(body.get("id"))) {
            Map<String, Object> r = byId(server, "orderSign", id);
            if (r != null) {
                r.put("signPaymentStatusFlag", false);
                r.put("signPaymentStatus", "");
            }
        }
        return ok(null);
    }

    private static Object[] sign(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> r = byId(server, "orderSign", body.get("orderId"));
        if (r == null) return error("os001", "运单不存在");
        if ("YDZT_KHQS".equals(r.get("statusCode"))) return error("os002", "运单" + r.get("orderNo") + "已签收");
        for (String key : new String[]{"signPerson", "signIdCardNo", "comment", "destinationMonthly"}) {
            if (body.containsKey(key)) r.put(key, body.get(key));
        }
        r.put("orderSignId", r.get("id"));
        Map<String, Object> answer;
        if (dbl(r.get("receivables")) > 0 && !Boolean.TRUE.equals(body.get("destinationMonthly"))) {
            // What the customer owes is paid first, by the QR code or the advance account of the
            // answer's payment view; the waybill waits locked for it (see signPayment).
            r.put("signPaymentStatusFlag", true);
            r.put("signPaymentStatus", "签收锁定");
            answer = copy(r);
            answer.put("view", signPay(server, "SIGN", java.util.Collections.singletonList(r.get("orderNo")), num(r.get("receivables")), user));
        } else {
            signed(server, r);
            answer = copy(r);
        }
        // The sign photos are uploaded with the grant that the answer carries, as to any write.
        answer.put("oss", BackendServer.grant("orderSign/" + r.get("id")));
        return ok(answer);
    }

    /**
     * The state of a sign's payment (oprType SIGN or SIGN_BATCH; others are left to WaybillRules).
     * Once the customer has paid (success), its waybills are signed and unlocked, and the answer
     * carries them.
     */
    private static Object[] signPayment(BackendServer server, Map<String, Object> body) {
        Map<String, Object> payment = first(server.live("payment"), "outTradeNo", str(body.get("outTradeNo")));
        if (payment == null || !str(payment.get("oprType")).startsWith("SIGN")) return null;
        Map<String, Object> answer = new LinkedHashMap<>(payment);
        if (Boolean.TRUE.equals(payment.get("success"))) {
            List<Object> views = new ArrayList<>();
            boolean signing = false;
            for (Map<String, Object> r : server.live("orderSign")) {
                if (!list(payment.get("orderNoList")).contains(r.get("orderNo"))) continue;
                if (!"YDZT_KHQS".equals(r.get("statusCode"))) {
                    signed(server, r);
                    signing = true;
                }
                views.add(copy(r));
            }
            // A batch paid for enters the history now, signed now: the newest one held for these waybills (see batchSign).
            Map<String, Object> batch = null;
            if (signing && "SIGN_BATCH".equals(payment.get("oprType"))) {
                for (Map<String, Object> b : server.live("signHistory")) if (payment.get("orderNoList").equals(b.get("unpaid"))) batch = b;
            }
            if (batch != null) {
                batch.remove("unpaid");
                batch.put("signTime", now());
            }
            answer.put("signPageListViews", views);
        }
        return ok(answer);
    }

    /** A sign's payment (oprType SIGN or SIGN_BATCH) of that amount, made and answered as WaybillRules makes a waybill's. */
    private static Map<String, Object> signPay(BackendServer server, String oprType, List<?> orderNos, int amount, Map<String, Object> user) {
        Map<String, Object> view = map(WaybillRules.payment(server, orderNos, BigDecimal.valueOf(amount), user)[2]);
        WaybillRules.payment(server, str(view.get("outTradeNo"))).put("oprType", oprType);
        return view;
    }

    /**
     * A sign's payment from the advance account (others are left to WaybillRules), debited as
     * WaybillRules pays a waybill's; once paid, its waybills are signed as signPayment signs them,
     * answered as signListView.
     */
    private static Object[] signFromAdvance(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> payment = WaybillRules.payment(server, str(body.get("outTradeNo")));
        if (payment == null || !str(payment.get("oprType")).startsWith("SIGN")) return null;
        Object[] paid = WaybillRules.answer(server, "order", "submitAdvancePay", body, user);
        if (!Boolean.TRUE.equals(payment.get("success"))) return paid;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signListView", map(signPayment(server, body)[2]).get("signPageListViews"));
        return ok(answer);
    }

    private static void signed(BackendServer server, Map<String, Object> r) {
        r.put("signTime", now());
        status(r, "YDZT_KHQS", "客户签收");
        r.put("signPaymentStatusFlag", false);
        r.put("signPaymentStatus", "");
        WaybillRules.routeStep(server, r, "客户已签收" + (str(r.get("signPerson")).isEmpty() ? "" : "，签收人：" + r.get("signPerson")));
    }

    private static Map<String, Object> signRecordOf(BackendServer server, String number) {
        Map<String, Object> best = null;
        for (Map<String, Object> r : server.live("orderSign")) {
            String orderNo = str(r.get("orderNo"));
            if (!orderNo.isEmpty() && number.startsWith(orderNo)
                    && (best == null || orderNo.length() > str(best.get("orderNo")).length())) best = r;
        }
        return best;
    }

    private static Object[] sweep(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        String number = str(body.get("orderNo"));
        Map<String, Object> r = signRecordOf(server, number);
        if (r == null) return error("os001", "运单号" + number + "不存在");
        if ("YDZT_KHQS".equals(r.get("statusCode"))) return error("os002", "运单" + r.get("orderNo") + "已签收");
        r.put("batchStatus", "PENDING_GENERATED");
        r.put("batchEmpId", user.get("id")); // each user scans a batch of their own
        return ok(sweepPage(server, body, user));
    }

    /** The waybills of the batch the user scanned. */
    private static List<Map<String, Object>> scanned(BackendServer server, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : server.live("orderSign")) {
            if ("PENDING_GENERATED".equals(r.get("batchStatus")) && same(r.get("batchEmpId"), user.get("id"))) rows.add(r);
        }
        return rows;
    }

    private static Map<String, Object> sweepPage(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        List<Map<String, Object>> rows = scanned(server, user);
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("orderNum", rows.size());
        totals.put("num", sum(rows, "num"));
        totals.put("receivable", sum(rows, "receivable"));
        totals.put("receivableTotal", sum(rows, "receivable"));
        totals.putAll(byWay(rows));
        return page(rows, body, totals);
    }

    /** Whether a scanned waybill is paid by the batch's QR code: it owes and is not billed monthly at its destination. */
    private static boolean paidByQr(Map<String, Object> r) {
        return num(r.get("receivable")) > 0 && !Boolean.TRUE.equals(r.get("destinationMonthly"));
    }

    /** Scanned waybills counted by how each pays: by QR code (online), owing nothing (needNotPay), or offline. */
    private static Map<String, Object> byWay(List<Map<String, Object>> rows) {
        List<Map<String, Object>> online = new ArrayList<>(), offline = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (paidByQr(r)) online.add(r);
            else if (num(r.get("receivable")) > 0) offline.add(r);
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("orderNumOnline", online.size());
        totals.put("receivableOnlineTotal", sum(online, "receivable"));
        totals.put("orderNumOffline", offline.size());
        totals.put("receivableOfflineTotal", sum(offline, "receivable"));
        totals.put("needNotPay", rows.size() - online.size() - offline.size());
        return totals;
    }

    private static Object[] unsweep(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        Map<String, Object> r = byId(server, "orderSign", body.get("id"));
        if (r != null) r.remove("batchStatus");
        return ok(sweepPage(server, body, user));
    }

    private static Object[] emptySweep(BackendServer server, Map<String, Object> user) {
        for (Map<String, Object> r : scanned(server, user)) r.remove("batchStatus");
        return ok(null);
    }

    /**
     * Signs every waybill scanned for the batch when none is paid by QR code (no answer); else they
     * wait locked for the batch's payment of what those owe (SIGN_BATCH, see signPayment), whose
     * view is the answer. The batch and its waybills keep how each pays (byWay).
     */
    private static Object[] batchSign(BackendServer server, Map<String, Object> user) {
        List<Map<String, Object>> rows = scanned(server, user);
        if (rows.isEmpty()) return error("os003", "请先扫描运单");
        String batchNo = "PL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.live("signHistory").size();
        List<Object> orderNos = new ArrayList<>();
        Map<String, Object> ways = byWay(rows);
        boolean owed = num(ways.get("receivableOnlineTotal")) > 0;
        for (Map<String, Object> r : rows) {
            r.remove("batchStatus");
            orderNos.add(r.get("orderNo"));
            if (owed) {
                r.put("signPaymentStatusFlag", true);
                r.put("signPaymentStatus", "签收锁定");
            } else {
                signed(server, r);
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("batchNo", batchNo);
            line.put("orderNo", r.get("orderNo"));
            for (String key : new String[]{"destinationFreightSum", "agencyFreight", "collectAmount", "advanceFreight"}) {
                line.put(key, num(r.get(key)));
            }
            line.put("receivableTotal", num(r.get("receivable")));
            line.put("isOnline", paidByQr(r));
            server.keep("signHistoryOrder", line);
        }
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("batchNo", batchNo);
        batch.put("signTime", now());
        batch.put("orgId", user.get("orgId"));
        batch.put("orderSum", rows.size());
        batch.put("receivableTotal", sum(rows, "receivable"));
        batch.putAll(ways);
        if (owed) batch.put("unpaid", orderNos); // held out of the history until paid (see signPayment)
        server.keep("signHistory", batch);
        return ok(owed ? signPay(server, "SIGN_BATCH", orderNos, num(ways.get("receivableOnlineTotal")), user) : null);
    }

    /** The batches signed between beginTime and endTime (compared as text) by the orgs asked for (orgIds; none, the user's), newest first. */
    private static List<Map<String, Object>> history(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Object> orgs = list(body.get("orgIds"));
        for (Map<String, Object> b : server.live("signHistory")) {
            String at = str(b.get("signTime"));
            if (b.get("unpaid") == null && (body.get("beginTime") == null || at.compareTo(str(body.get("beginTime"))) >= 0)
                    && (body.get("endTime") == null || at.compareTo(str(body.get("endTime"))) <= 0)
                    && (orgs.isEmpty() ? same(user.get("orgId"), b.get("orgId")) : orgs.stream().anyMatch(o -> same(o, b.get("orgId"))))) rows.add(0, b);
        }
        return rows;
    }

    /** A batch's waybills: all; or by way of payment, those isOnline asks for, and without it those owing nothing. */
    private static Object[] historyOrders(BackendServer server, Map<String, Object> body, boolean byWay) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String orderNo = str(body.get("orderNo")).trim();
        for (Map<String, Object> r : server.live("signHistoryOrder")) {
            if (same(r.get("batchNo"), body.get("batchNo"))
                    && (orderNo.isEmpty() || str(r.get("orderNo")).contains(orderNo))
                    && (body.get("isOnline") == null ? !byWay || num(r.get("receivableTotal")) <= 0
                        : body.get("isOnline").equals(r.get("isOnline"))
                        && (Boolean.TRUE.equals(r.get("isOnline")) || num(r.get("receivableTotal")) > 0))) rows.add(r);
        }
        return ok(page(rows, body, null));
    }

    /** The deliverers to choose from: the employees of the user's org. */
    private static Object[] employees(BackendServer server, Map<String, Object> user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : server.live("emp")) {
            if (!same(e.get("orgId"), user.get("orgId"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", e.get("id"));
            d.put("name", e.get("name"));
            list.add(d);
        }
        return ok(list);
    }

    private static Object[] assignDeliverer(BackendServer server, Map<String, Object> body) {
        String number = str(body.get("orderNo"));
        Map<String, Object> r = signRecordOf(server, number);
        if (r == null) return error("os001", "运单号" + number + "不存在");
        Map<String, Object> emp = byId(server, "emp", body.get("deliverymanId"));
        if (emp == null) return error("os004", "配送员不存在");
        r.put("deliverymanId", emp.get("id"));
        r.put("deliveryman", emp.get("name"));
        return ok(copy(r));
    }

    // ---------------------------------------------------------------- views and totals

    private static Map<String, Object> entry(Map<String, Object> trip, Map<String, Object> waybill) {
        List<Object> orders = list(trip.get("vehicleOrders"));
        trip.put("vehicleOrders", orders);
        Map<String, Object> e = first(maps(orders), "orderNo", waybill.get("orderNo"));
        if (e == null) {
            e = new LinkedHashMap<>();
            e.put("orderNo", waybill.get("orderNo"));
            e.put("goodsName", goods(waybill));
            e.put("totalNum", pieces(waybill));
            e.put("alreadyNum", 0);
            e.put("weight", either(waybill, "weight", "weightTotal"));
            e.put("volume", either(waybill, "volume", "volumeTotal"));
            e.put("labels", new ArrayList<Object>());
            orders.add(e);
        }
        return e;
    }

    /** Loading totals of a trip, kept on the trip (the list rows read num and the totals; weight and volume summed as decimals). */
    private static Map<String, Object> totals(Map<String, Object> trip) {
        int orders = 0, pieces = 0, loadedOrders = 0, loaded = 0;
        BigDecimal weight = BigDecimal.ZERO, volume = BigDecimal.ZERO;
        for (Map<String, Object> e : maps(trip.get("vehicleOrders"))) {
            int already = num(e.get("alreadyNum"));
            e.put("remainingNum", num(e.get("totalNum")) - already);
            e.put("notTrainOrder", true);
            orders++;
            pieces += num(e.get("totalNum"));
            if (already > 0) {
                loadedOrders++;
                loaded += already;
                weight = weight.add(BigDecimal.valueOf(dbl(e.get("weight"))));
                volume = volume.add(BigDecimal.valueOf(dbl(e.get("volume"))));
            }
        }
        trip.put("totalOrders", orders);
        trip.put("totalNum", pieces);
        trip.put("totalInventoryOrders", loadedOrders);
        trip.put("totalInventoryNum", loaded);
        trip.put("num", loaded);
        trip.put("totalWeight", weight);
        trip.put("totalVolume", volume);
        trip.put("notTrainOrder", true);
        // A planned trip holding goods is being loaded (货物配载); one that holds none is planned again.
        if (planned(trip)) status(trip, loaded > 0 ? "CCZT_HWPZ" : "CCZT_CCJH", loaded > 0 ? "货物配载" : "车次计划");
        return trip;
    }

    /** Whether the trip has not left: planned, or being loaded. */
    private static boolean planned(Map<String, Object> trip) {
        return "CCZT_CCJH".equals(trip.get("statusCode")) || "CCZT_HWPZ".equals(trip.get("statusCode"));
    }

    /** The unloading view of a trip: per waybill the pieces it carries and those unloaded. */
    private static Map<String, Object> unloadView(Map<String, Object> trip, boolean ofThisTrip) {
        List<Object> rows = new ArrayList<>();
        int putOrders = 0, pieces = 0, unloadedOrders = 0, unloaded = 0;
        for (Map<String, Object> e : maps(trip.get("vehicleOrders"))) {
            int carried = num(e.get("alreadyNum"));
            if (carried == 0) continue;
            int done = num(e.get("unloadNum"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", e.get("orderNo"));
            row.put("goodsName", e.get("goodsName"));
            row.put("totalNum", carried);
            row.put("remainingNum", carried);
            row.put("alreadyNum", done);
            row.put("notTrainOrder", true);
            rows.add(row);
            putOrders++;
            pieces += carried;
            if (done > 0) unloadedOrders++;
            unloaded += done;
        }
        if (putOrders > 0 && unloaded == pieces) status(trip, "CCZT_XHWC", "卸货完成");
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("totalPut", putOrders);
        view.put("totalNum", pieces);
        view.put("totalInventoryOrders", unloadedOrders);
        view.put("totalInventoryNum", unloaded);
        view.put("vehicleOrders", rows);
        view.put("notTrainOrder", ofThisTrip);
        return view;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> body, Map<String, Object> totals) {
        Map<String, Object> paging = map(body.get("pagingConfig"));
        int page = Math.max(0, num(paging.get("page")));
        // A request that names no page size (the scan-to-sign list) gets every row on one page.
        int size = num(paging.get("size")) > 0 ? num(paging.get("size")) : Math.max(1, rows.size());
        int from = Math.min(rows.size(), page * size);
        int to = Math.min(rows.size(), from + size);
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> r : rows.subList(from, to)) content.add(copy(r));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", content);
        answer.put("totalElements", rows.size());
        answer.put("totalPages", (rows.size() + size - 1) / size);
        answer.put("size", size);
        if (totals == null) {
            totals = new LinkedHashMap<>();
            for (Map<String, Object> r : rows) {
                for (Map.Entry<String, Object> e : r.entrySet()) {
                    if (e.getValue() instanceof Number && !e.getKey().equals("id")) {
                        totals.put(e.getKey(), dbl(totals.get(e.getKey())) + dbl(e.getValue()));
                    }
                }
            }
        }
        answer.put("totalObject", totals);
        return answer;
    }

    private static List<Object> orgs(BackendServer server) {
        List<Object> flat = new ArrayList<>();
        flatten(server.live("org"), null, flat);
        return flat;
    }

    private static void flatten(List<?> orgs, Object parentName, List<Object> into) {
        for (Object o : orgs) {
            Map<String, Object> org = map(o);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orgId", org.get("id"));
            item.put("name", org.get("name"));
            item.put("centerName", parentName);
            StringBuilder initials = new StringBuilder();
            // A word's initial, or of a Chinese name each character's pinyin initial (南京分部: NJFB).
            for (String word : str(org.get("name")).split("\\s+")) {
                if (word.isEmpty()) continue;
                boolean han = Character.UnicodeScript.of(word.charAt(0)) == Character.UnicodeScript.HAN;
                for (String part : han ? com.github.promeg.pinyinhelper.Pinyin.toPinyin(word, " ").split(" ") : new String[]{word}) {
                    initials.append(Character.toUpperCase(part.charAt(0)));
                }
            }
            item.put("jianpin", initials.toString());
            into.add(item);
            flatten(list(org.get("children")), org.get("name"), into);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The waybill a scanned number belongs to: the longest orderNo the number starts with. */
    private static Map<String, Object> waybillOf(BackendServer server, String number) {
        Map<String, Object> best = null;
        for (Map<String, Object> w : server.live("order")) {
            String orderNo = str(w.get("orderNo"));
            if (!orderNo.isEmpty() && number.startsWith(orderNo)
                    && (best == null || orderNo.length() > str(best.get("orderNo")).length())) best = w;
        }
        return best;
    }

    /** A waybill's pieces: num, or numTotal as the waybill input screen posts it. */
    private static int pieces(Map<String, Object> waybill) {
        return num(either(waybill, "num", "numTotal"));
    }

    private static Object goods(Map<String, Object> waybill) {
        return either(waybill, "goodsName", "goodsNameTotal");
    }

    private static Object either(Map<String, Object> record, String key, String otherKey) {
        return record.get(key) != null ? record.get(key) : record.get(otherKey);
    }

    private static void status(Map<String, Object> r, String code, String text) {
        r.put("statusCode", code);
        r.put("status", text);
    }

    private static Map<String, Object> byId(BackendServer server, String collection, Object id) {
        return id == null || str(id).trim().isEmpty() ? null : first(server.live(collection), "id", id);
    }

    private static Map<String, Object> first(List<Map<String, Object>> records, String key, Object value) {
        for (Map<String, Object> r : records) {
            if (same(r.get(key), value)) return r;
        }
        return null;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return false;
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(str(a)) == Double.parseDouble(str(b));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return str(a).equals(str(b));
    }

    private static int sum(List<Map<String, Object>> rows, String key) {
        int total = 0;
        for (Map<String, Object> r : rows) total += num(r.get(key));
        return total;
    }

    private static int num(Object v) {
        return (int) dbl(v);
    }

    private static double dbl(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object v) {
        return v == null ? "" : v.toString();
    }


    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(v)) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** A deep enough copy for answering: the labels scanned stay on the server. */
    private static Map<String, Object> copy(Map<String, Object> r) {
        Map<String, Object> c = new LinkedHashMap<>(r);
        c.remove("labels");
        c.remove("unloadLabels");
        c.remove("inboundLabels");
        if (c.get("vehicleOrders") instanceof List) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : maps(c.get("vehicleOrders"))) rows.add(copy(e));
            c.put("vehicleOrders", rows);
        }
        return c;
    }

    private static Object[] ok(Object data) {
        return new Object[]{"0000", "", data};
    }

    private static Object[] error(String code, String desc) {
        return new Object[]{code, desc, null};
    }
}
