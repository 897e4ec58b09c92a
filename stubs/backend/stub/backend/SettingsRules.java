/*
 * Stand-in for the server-side rules of the company's branch-balance service that the generic
 * rules of BackendServer can't give (the settings screens): the fee of a withdrawal
 * (orgBalance/computingCharge, read by CashInActivity as a bare amount), the withdrawal itself
 * (orgBalance/orgWithdrawSubmit: the balance goes down and a movement is kept) and the movements
 * of a branch's balance (orgBalance/getAppPageList, read by BalanceActivity) with the detail of one
 * (orgBalance/appPageListDetail: a withdrawal's own record, for CashInInfoActivity; the rows a
 * grant is made of, its "details", for BalanceInfoActivity), and the top-up of the
 * advance account from the branch balance (orgBalance/advanceRecharge, AdvanceBalanceRechargeActivity:
 * the user's login password confirms it; the advance balance is the balance record's
 * orgAdvanceBalanceView; the top-up is a movement of both, an "orgBalance" one and an
 * "orgAdvanceDetail" one that AdvanceInfoActivity lists, under one deal number); the advance
 * account's movements (orgAdvanceDetail/pageList: 发放信息 lists the user's org's, the report
 * (AdvanceStatisticsInfoActivity) the org it posts in orgIds, of the types posted, newest first); and the branch
 * address (MaintainAddressUpdateActivity: org/getOrgAddress,
 * org/setOrgAddress) with its edit history (org/getOrgAddressEditHistory,
 * MaintainAddressRecordActivity): the address is the "orgAddress" record with the branch's id,
 * and each change keeps an "orgAddressHistory" record (who, old and new address, contact, phone);
 * the branch's "org" record takes the posted place, address and contact too (org/nearOrgs reads them);
 * and the user's evaluations (emp/myEvaluation, SetMyEvaluateActivity: the "evaluation" records
 * whose empId is the user's, newest first); a change of password (emp/updatePassword, PwdChangeActivity) whose
 * passwordOld is not the user's password is refused; a right one ends all the user's tokens (the
 * next start's tokenAppLogin answers u0005) and the generic write stores it.
 *
 * It works on the "orgBalance" records that BackendServer holds: the branch's balance record has
 * the branch's id (balance, feeRate in percent, minCharges, max, bankName, bankAccount, ...); a
 * movement is a record with orgId, amountType (WITHDRAW, DISTRIBUTION, ADVANCE, ...), amount,
 * balance after it, createTime and its deal number (dealNo, read by 余额; outTradeNo, by 部门余额's detail).
 * The top-up application of the advance account (AdvanceRechargeActivity): the branch that takes
 * it (orgAdvanceRechargeApply/getRechargeOrg: the user's parent branch), the key that ties the
 * voucher photos to the application (complaint/randomKeys) and the application
 * (orgAdvanceRechargeApply/apply: kept waiting for review, named with the chosen branch's name
 * (rechargeOrgName, from the "org" records), with the addresses in the object storage of the
 * photos uploaded under its key, which the object storage's callback kept in "file"); the
 * applications' records (orgAdvanceRechargeApply/appPageList, 充值记录) list those of the user's org.
 * answer() gives {code, desc, data} for a path it answers and null for any other.
 */
package stub.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.now;
import java.util.UUID;

final class SettingsRules {

    private SettingsRules() {
    }

    @SuppressWarnings("unchecked")
    static Object[] answer(BackendServer server, String collection, String name, Map<String, Object> body,
                           Map<String, Object> user) {
        if ("org".equals(collection)) {
            switch (name) {
                case "getOrgAddress": return new Object[]{"0000", "", address(server, body.get("id"))};
                case "setOrgAddress": return setAddress(server, body, user);
                case "getOrgAddressEditHistory": return history(server, body);
                default: return null;
            }
        }
        if ("emp".equals(collection) && "myEvaluation".equals(name)) return evaluations(server, body, user);
        if ("emp".equals(collection) && "updatePassword".equals(name) && user != null) {
            if (!str(user.get("password")).equals(str(body.get("passwordOld")))) {
                return new Object[]{"u0002", "原密码错误", null};
            }
            server.endTokens(user.get("id"));
        }
        if ("complaint".equals(collection) && "randomKeys".equals(name)) {
            return new Object[]{"0000", "", UUID.randomUUID().toString().replace("-", "")};
        }
        if ("orgAdvanceRechargeApply".equals(collection)) {
            switch (name) {
                case "getRechargeOrg": return rechargeOrgs(user);
                case "apply": return apply(server, body, user);
                case "appPageList": // 充值记录: the applications the user's org made; the generic read lists them
                    body.put("orgId", user == null ? null : user.get("orgId"));
                    return null;
                default: return null;
            }
        }
        if ("orgAdvanceDetail".equals(collection) && "pageList".equals(name)) {
            // The movements of the org asked for (the report's orgIds), else of the user's org, of
            // the types asked for (advanceType: the movements' type), newest first unless a column is
            // sorted (as 余额 lists them); the generic read then pages them.
            body.put("orgId", body.containsKey("orgIds") ? body.remove("orgIds") : user == null ? null : user.get("orgId"));
            body.put("type", body.remove("advanceType"));
            Map<String, Object> paging = (Map<String, Object>) body.get("pagingConfig");
            if (paging != null && str(paging.get("property")).isEmpty()) {
                paging.put("property", "id");
                paging.put("direction", "DESC");
            }
            return null;
        }
        if (!"orgBalance".equals(collection)) return null;
        switch (name) {
            case "computingCharge": return fee(server, body);
            case "orgWithdrawSubmit": return withdraw(server, body);
            case "getAppPageList": return movements(server, body);
            case "appPageListDetail": return movementDetail(server, body);
            case "advanceRecharge": return advanceRecharge(server, body, user);
            default: return null;
        }
    }

    /** The fee: amount × feeRate %, at least minServiceCharges, rounded to cents. */
    private static Object[] fee(BackendServer server, Map<String, Object> body) {
        Map<String, Object> account = account(server, body.get("id"));
        if (account == null) return new Object[]{"balance001", "未开通提现账户", null};
        BigDecimal amount = number(body.get("amount"));
        BigDecimal fee = amount.multiply(number(account.get("feeRate"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal least = number(account.get("minServiceCharges"));
        if (fee.compareTo(least) < 0) fee = least.setScale(2, RoundingMode.HALF_UP);
        return new Object[]{"0000", "", fee};
    }

    /** Takes the amount off the balance when it is there, and keeps the movement. */
    private static Object[] withdraw(BackendServer server, Map<String, Object> body) {
        Map<String, Object> account = account(server, body.get("id"));
        if (account == null) return new Object[]{"balance001", "未开通提现账户", null};
        BigDecimal amount = number(body.get("amount"));
        BigDecimal balance = number(account.get("balance"));
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return new Object[]{"balance002", "可提现余额不足", null};
        }
        balance = balance.subtract(amount);
        account.put("balance", balance);
        Map<String, Object> movement = new LinkedHashMap<>();
        movement.put("orgId", account.get("id"));
        movement.put("amountType", "WITHDRAW");
        movement.put("amountTypeStr", "提现");
        movement.put("amount", amount.toPlainString());
        movement.put("balance", balance.toPlainString());
        movement.put("bankAccount", body.get("bankAccount"));
        movement.put("bankStr", account.get("bankName"));
        movement.put("nameStr", body.get("bankAccount"));
        movement.put("serviceCharges", fee(server, body)[2]);
        movement.put("dealNo", "W" + System.currentTimeMillis());
        movement.put("outTradeNo", movement.get("dealNo"));
        movement.put("createTime", now());
        return new Object[]{"0000", "", server.keep("orgBalance", movement)};
    }

    /** One movement's detail rows: a withdrawal is its own detail, a grant has its "details". */
    @SuppressWarnings("unchecked")
    private static Object[] movementDetail(BackendServer server, Map<String, Object> body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : server.live("orgBalance")) {
            if (record.get("amountType") == null || !str(record.get("id")).equals(str(body.get("id")))) continue;
            if (record.get("details") instanceof List) {
                rows.addAll((List<Map<String, Object>>) record.get("details"));
            } else {
                rows.add(record);
            }
        }
        return new Object[]{"0000", "", BackendServer.pageOf(rows, body)};
    }

    /** Moves the amount from the user's branch balance into its advance account. */
    @SuppressWarnings("unchecked")
    private static Object[] advanceRecharge(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        if (user == null) return new Object[]{"u0005", "登录已失效，请重新登录", null};
        if (!str(user.get("password")).equals(str(body.get("password")))) {
            return new Object[]{"u0002", "登录密码错误", null};
        }
        Map<String, Object> account = account(server, user.get("orgId"));
        if (account == null) return new Object[]{"balance001", "未开通提现账户", null};
        BigDecimal amount = number(body.get("amount"));
        BigDecimal balance = number(account.get("balance"));
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return new Object[]{"balance002", "可用余额不足", null};
        }
        balance = balance.subtract(amount);
        account.put("balance", balance);
        Map<String, Object> advance = account.get("orgAdvanceBalanceView") instanceof Map
                ? (Map<String, Object>) account.get("orgAdvanceBalanceView") : new LinkedHashMap<>();
        advance.put("balance", number(advance.get("balance")).add(amount));
        account.put("orgAdvanceBalanceView", advance);
        Map<String, Object> movement = new LinkedHashMap<>();
        movement.put("orgId", account.get("id"));
        movement.put("amountType", "ADVANCE_PREPAID");
        movement.put("amountTypeStr", "预付款充值");
        movement.put("amountTypeShow", "预付款充值");
        movement.put("amount", amount.toPlainString());
        movement.put("balance", balance.toPlainString());
        movement.put("dealNo", "A" + System.currentTimeMillis());
        movement.put("outTradeNo", movement.get("dealNo"));
        movement.put("createTime", now());
        // The same top-up as the advance account's movement, which 发放信息 (orgAdvanceDetail/pageList) lists.
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("orgId", account.get("id"));
        credit.put("type", "BALANCE_RECHARGE");
        credit.put("typeAsStr", "余额充值");
        credit.put("inOutType", 1);
        credit.put("amount", amount.toPlainString());
        credit.put("appAmount", amount.toPlainString());
        credit.put("balance", ((BigDecimal) advance.get("balance")).toPlainString());
        credit.put("tradeNo", movement.get("dealNo"));
        server.keep("orgAdvanceDetail", credit);
        return new Object[]{"0000", "", server.keep("orgBalance", movement)};
    }

    /** The branch's movements of the type asked for (all when none), newest first, one page. */
    private static Object[] movements(BackendServer server, Map<String, Object> body) {
        String org = str(body.get("id"));
        Object type = body.get("amountType");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : server.live("orgBalance")) {
            if (record.get("amountType") == null || !org.equals(str(record.get("orgId")))) continue;
            if (type != null && !type.equals(record.get("amountType"))) continue;
            String time = str(record.get("createTime"));
            if (time.compareTo(str(body.get("startDate"))) < 0 || time.compareTo(str(body.get("endDate"))) > 0) continue;
            rows.add(0, record);
        }
        return new Object[]{"0000", "", BackendServer.pageOf(rows, body)};
    }

    private static Object[] rechargeOrgs(Map<String, Object> user) {
        if (user == null) return new Object[]{"u0005", "登录已失效，请重新登录", null};
        List<Map<String, Object>> orgs = new ArrayList<>();
        if (user.get("parentOrgId") != null) {
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("orgId", user.get("parentOrgId"));
            org.put("name", user.get("parentOrgName"));
            orgs.add(org);
        }
        return new Object[]{"0000", "", orgs};
    }

    private static Object[] apply(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        if (user == null) return new Object[]{"u0005", "登录已失效，请重新登录", null};
        Map<String, Object> application = new LinkedHashMap<>(body);
        application.remove("publicField");
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> file : server.live("file")) {
            if (str(file.get("randomKey")).equals(str(body.get("randomKey")))) images.add(server.url() + file.get("object"));
        }
        application.put("imgs", images);
        Map<String, Object> org = BackendServer.nested(server.live("org"), body.get("rechargeOrgId"));
        application.put("rechargeOrgName", org == null ? null : org.get("name"));
        application.put("applyStatus", "APPLY");
        application.put("applyStatusStr", "待审核");
        application.put("creator", user.get("name"));
        application.put("orgId", user.get("orgId"));
        application.put("orgName", user.get("orgName"));
        application.put("createTime", now());
        return new Object[]{"0000", "", server.keep("orgAdvanceRechargeApply", application)};
    }

    /** The "evaluation" records about the user (empId), newest first, one page (SetMyEvaluateActivity). */
    private static Object[] evaluations(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : server.live("evaluation")) {
            if (user != null && str(record.get("empId")).equals(str(user.get("id")))) mine.add(0, record);
        }
        return new Object[]{"0000", "", BackendServer.pageOf(mine, body)};
    }

    private static Map<String, Object> address(BackendServer server, Object id) {
        for (Map<String, Object> record : server.live("orgAddress")) {
            if (str(record.get("id")).equals(str(id))) return record;
        }
        return null;
    }

    /** Keeps the posted address of the branch, and the change in its history. */
    private static Object[] setAddress(BackendServer server, Map<String, Object> body, Map<String, Object> user) {
        if (user == null) return new Object[]{"u0005", "登录已失效，请重新登录", null};
        Map<String, Object> held = address(server, body.get("id"));
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("orgId", body.get("id"));
        change.put("createTime", now());
        change.put("creator", user.get("name"));
        change.put("account", user.get("loginName"));
        change.put("originalAddress", held == null ? null : text(held));
        change.put("originalContact", held == null ? null : held.get("linkMan"));
        change.put("originalTelephone", held == null ? null : held.get("phone"));
        change.put("newContact", body.get("linkMan"));
        change.put("newTelephone", body.get("phone"));
        server.keep("orgAddressHistory", change);
        Map<String, Object> record = new LinkedHashMap<>(body);
        record.remove("publicField");
        if (held == null) {
            held = server.keep("orgAddress", record);
        } else {
            held.putAll(record);
        }
        // The address it now has: what was posted over what was held (a contact-only edit posts no province, city or district).
        change.put("newAddress", text(held));
        // The branch itself is where it now is (its place, address and contact), as 查询网点信息 finds it.
        Map<String, Object> org = BackendServer.nested(server.live("org"), body.get("id"));
        if (org != null) org.putAll(record);
        return new Object[]{"0000", "", held};
    }

    private static String text(Map<String, Object> address) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{"province", "city", "district", "subAddress", "mapAddress", "manualAddress"}) {
            if (!str(address.get(part)).isEmpty()) text.append(text.length() > 0 ? " " : "").append(str(address.get(part)));
        }
        return text.toString();
    }

    /** The branch's address changes, newest first, one page. */
    private static Object[] history(BackendServer server, Map<String, Object> body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : server.live("orgAddressHistory")) {
            if (str(record.get("orgId")).equals(str(body.get("orgId")))) rows.add(0, record);
        }
        return new Object[]{"0000", "", BackendServer.pageOf(rows, body)};
    }

    /** The balance record of the branch with that id (the orgBalance record without an amountType). */
    static Map<String, Object> account(BackendServer server, Object id) {
        for (Map<String, Object> record : server.live("orgBalance")) {
            if (record.get("amountType") == null && str(record.get("id")).equals(str(id))) return record;
        }
        return null;
    }

    private static BigDecimal number(Object value) {
        String text = str(value);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }
}
