/*
 * Stand-in for the company's backend that the app reaches over the network: the REST API under
 * /tms/ (network/Api/YJWLApi, answers in the network/retrofit/HttpResponse wrapper), the
 * websocket at BuildConfig.SOCKET_URL's path (service.WebsocketService) and the aliyun object
 * storage (network/oss/YJOssClient). One okhttp3 MockWebServer on loopback, on generic rules; the
 * few answers a job can't do without are named where they are (LIST_READS, LIST_PAGES,
 * BOOLEAN_READS, NO_TOTALS, menuButtonAuth, file/credential), and the screens'
 * server rules that no generic rule gives are in HubRules, WaybillRules, SettingsRules, MiscRules and
 * SettleRules.
 *
 * - Records are held in memory per collection, the path segment after /tms/ (e.g.
 *   /tms/order/v2/getWaitOrder -> "order"), seeded from {"collection": [records...]}.
 * - The request body is the JSON that network/cmd/BaseCmd builds: the request's own fields plus a
 *   "publicField" (device info, left aside) and, for pages, "pagingConfig" {page (from 0), size}.
 * - A write is named by a write word in the path after the collection (create, save, add, update,
 *   submit, sign, apply, confirm, review, set, settle, scan, pay, ...; see WRITE_WORDS), unless a
 *   read word (list, page, query, find, get, detail, ...) is there too. It stores the posted fields
 *   as a new record (a new id when it carries none, or 0) or merges them into the record with the
 *   posted id; a new record made for a user's request carries who made it, their org and when (creator,
 *   orgName, createOrg, createTime) unless posted; delete, void, cancel and remove take the record with the posted id (or
 *   the records whose fields equal the posted ones) away. It answers "0000" with the stored or removed record.
 *   A request names a record's id by "id", or else by "<collection>Id" (orderId in /tms/order/).
 *   The answer to a store or merge carries "oss", an upload grant of the object storage below
 *   (bucket, key prefix, temporary credentials) for the record's images; file/credential answers
 *   one too.
 * - Anything else is a read. It picks the records whose fields equal the request's non-empty
 *   scalar fields, or one of the values of its non-empty list fields (a record without the field
 *   is left out, a flag it lacks is off; a field no record of the collection carries is no filter), and whose dates lie
 *   within the request's date bounds (a field named
 *   with Start/Begin or End holding a date, e.g. startBillingDate/endBillingDate bound billingDate,
 *   a bare startTime/endTime the row's date, ROW_DATES; compared as dates; see within()), and
 *   answers, decided in this order:
 *     1. the request has a pagingConfig with a page or size (or one without, if the endpoint's
 *        name says "page"; or, as notice/pageLists, a page or size of its own) -> a
 *        page {content, totalElements, totalPages, size, number, numberOfElements, first, last,
 *        totalObject}, sorted first by pagingConfig's property and direction when it names them (a
 *        direction alone: by when the rows were made);
 *        totalObject (unless pagingConfig's summation is false; always when it is true, empty
 *        when nothing is summed) holds, for each numeric field of the matched records (ids and a
 *        movement's running balance, BALANCE, left aside), the sum over all matched records (for a
 *        rate or an average, see QUOTIENT, the quotient of the summed counts);
 *     2. the endpoint's own name says many ("list" or "all" in its last segment, or the path is the
 *        bare collection like /tms/bank; or it is one of LIST_READS) -> the list of matched records;
 *     3. the request names an "id" -> the record with that id, also looked for among the
 *        "children" that records nest ({} when there is none);
 *     4. otherwise -> one record: the latest matched ({} when none).
 *   In a page or list read an "id" is not compared (it names the record the rows belong to). A
 *   page or list read named as a detail (detailPageList, inventoryDetails, getDetailInfo...) lists
 *   only what a report's row sums up, the waybills, movements or pieces (ITEMS), not its rows, as
 *   does any other list of a report's collection; the report's own page (ROW_PAGES) its rows only.
 *   No password field is ever answered.
 * - /tms/emp/login checks loginName and password against the "emp" records and answers the user
 *   with a token it issues; a wrong name or password answers "u0001" with a desc.
 *   /tms/emp/menuButtonAuth answers the button resources (children) of the user's menu resource.
 *   /tms/emp/tokenAppLogin answers the user of the token the request carries; /tms/emp/logoutApp
 *   ends that token, and a password change ends all the user's (SettingsRules). The token is read
 *   from a "token" (or Authorization) header or a "token" body field; a request carrying a token
 *   that was never issued, or was ended, answers "u0005".
 * - The websocket path (/websocket...) takes connections; a text a client sends, or the body of a
 *   POST to that path, is sent on to the connected clients.
 * - Object storage: a PUT stores the bytes under the object key (the path without its leading
 *   slashes: the OSS SDK addresses an IP endpoint as endpoint//objectKey), a GET returns them. A
 *   PUT that asks for an upload callback is answered as the backend's callback would be: the
 *   filled callback body is stored in the callback path's collection ("file").
 *
 * start() takes a free loopback port and points the app at it through the system properties
 * yjwl.api.url, yjwl.socket.url and yjwl.oss.url.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    private static final String API = "/tms/";
    private static final String SOCKET = "/websocket";
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static final Set<String> READ_WORDS = new HashSet<>(Arrays.asList(
            "list", "lists", "pagelist", "page", "query", "find", "get", "detail", "details",
            "statistic", "statistics", "statistical", "count", "export", "search", "config",
            "credential", "need", "is", "my"));
    /**
     * Reads whose name says one thing while their callers read a list (rule 2 above cannot tell):
     * cate/getCategoryValueByIdentification (category pickers of waybill input, waybill change,
     * exception report, new vehicle), org/findFGSByStatus (company filters of the statistics and
     * account pop-ups), order/v2/getOutSideVehicle (outside vehicles of waybill input).
     */
    private static final Set<String> LIST_READS = new HashSet<>(Arrays.asList(
            "getCategoryValueByIdentification", "findFGSByStatus", "getOutSideVehicle"));
    /**
     * Checks whose callers read a bare boolean, answered as "some record matches": geo/checkInFencing
     * (waybill input and change, WaybillChangePresent.checkInFencing: a fence held for the org).
     */
    private static final Set<String> BOOLEAN_READS = new HashSet<>(Arrays.asList("checkInFencing"));
    /**
     * Paged reads whose page bean holds totalObject as text, not as sums: the scanned numbers of
     * an arrival stock check (CheckArrivalScanOrderNumActivity).
     */
    private static final Set<String> NO_TOTALS = new HashSet<>(Arrays.asList("/tms/stockList/subCheckDetails"));
    /**
     * Paged reads whose callers read the page's records as a bare list: the pick-up order search
     * (OrderExtractPresent.getList).
     */
    private static final Set<String> LIST_PAGES = new HashSet<>(Arrays.asList(
            "/tms/logisticsOrderItem/v3/pageList"));
    /**
     * The page reads of the reports whose detail lists the waybills, movements or pieces their rows sum up,
     * kept in the report's collection (ITEMS; SettingsRules keeps a withdrawal beside the branch's
     * balance): 到货统计 and 提货统计, 库存统计, 收货统计, 到货盘点统计, 未提货统计, 取货统计, 大客户账务,
     * 部门余额, 应回款统计, 司机应回款, 利润分成, 运费修改统计 (both tabs), 分成结算, 代收结算, 派送统计 (both
     * tabs) and 业务员数据 beside it, 代收手续费, 入库/出库扫描率, and the batch tabs of 分成查询, 代收查询
     * and 垫付运费查询 list their rows, not those records; any other list of such a collection (取货统计's
     * orderNumCheck, 分成结算's month, the waybill tabs of 分成查询, 代收查询 and 垫付运费查询...) lists a
     * row's records, not the rows.
     */
    private static final Set<String> ROW_PAGES = new HashSet<>(Arrays.asList("/tms/arrivalStatistics/pageList/export",
            "/tms/stockStatistics/pageList", "/tms/receivingCount/pageList/export", "/tms/stockList/appPageList",
            "/tms/undelivered/pageList", "/tms/pickupGoods/findPickGoods", "/tms/order/bigCustomBillList",
            "/tms/orgBalance/pageList", "/tms/returnMoney/queryReturnMoney", "/tms/driver/pageList",
            "/tms/proportionV2/pageListV2", "/tms/orderFreightStatistical/pageList", "/tms/orderFreightStatistical/changeOrg/pageList",
            "/tms/branchSettle/pageList", "/tms/branchCollectSettle/pageList", "/tms/achievements/achievementPageList",
            "/tms/achievements/achievementSignPageList", "/tms/achievements/achievementList", "/tms/chargeReport/pageList/export",
            "/tms/orderProfit/findProfitBatchList", "/tms/collect/getAllCollectAmountBatchReport",
            "/tms/scanRate/V2/pageListFB", "/tms/scanRate/V2/pageList", "/tms/advance/V2/queryAdvanceAmountGrant"));
    /**
     * The date a report's row shows, bounded by a bare startTime/endTime (beginTime, startDate,
     * dateBegin...): the billing date of the waybill rows, else the time the row was made.
     */
    private static final List<String> ROW_DATES = Arrays.asList("billingDate", "createTime");
    /**
     * What a report's detail lists, the records its rows sum up: a waybill (its orderNo), a
     * movement of a balance (its amountType) or a scanned piece (its scanOrderSubNo); the report's
     * own rows carry none, or count their waybills (orderCount: 垫付运费查询's batch, whose orderNo is
     * its number).
     */
    private static final List<String> ITEMS = Arrays.asList("orderNo", "amountType", "scanOrderSubNo");
    /** A date, yyyy-M-d, with H:m or H:m:s after it when it has a time. */
    private static final java.util.regex.Pattern DATE = java.util.regex.Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    /**
     * A report's field that is a quotient of two others, not a count: a rate, ratio or proportion
     * (orderOddScanRate, freightEditRatio, overTimeOrderRateBEE...) or an average (averageFreight, avgModifyPrice).
     */
    private static final java.util.regex.Pattern QUOTIENT = java.util.regex.Pattern.compile(
            "(average|avg)[A-Z]\\w*|\\w+(Rate|Ratio|Proportion)(CreateTime)?(BEE)?");
    /** The balance a movement (a record with its amount) leaves, a running balance: it has no total. */
    private static final String BALANCE = "balance";
    private static final Set<String> WRITE_WORDS = new HashSet<>(Arrays.asList(
            "create", "save", "add", "update", "submit", "sign", "signs", "apply", "confirm",
            "review", "unreview", "approval", "reject", "set", "settle", "remark", "offline",
            "relieve", "locked", "deal", "report", "process", "recharge", "withdraw", "stowage",
            "depart", "back", "scan", "sub", "subs", "pay", "logout", "delete", "void", "cancel",
            "cancle", "remove"));
    private static final Set<String> REMOVE_WORDS = new HashSet<>(Arrays.asList(
            "delete", "void", "cancel", "cancle", "remove"));

    private MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> lastRequests = new HashMap<>();
    private long nextId = 1;
    /** The user whose request is being answered (null outside a request), for the records it creates. */
    private Map<String, Object> actor;

    private BackendServer() {
    }

    public static BackendServer start(String seedJson) {
        SERVER_LOG.setLevel(Level.WARNING);
        BackendServer backend = new BackendServer();
        if (seedJson != null && !seedJson.trim().isEmpty()) {
            Map<String, Object> seed = asMap(fromJson(new JsonParser().parse(seedJson)));
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                for (Object record : asList(e.getValue())) {
                    backend.add(e.getKey(), asMap(record));
                }
            }
        }
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        };
        // The app builds its Retrofit once per process: a later stand-in takes the port of the one
        // before it when that port is free again, so the app keeps reaching it.
        int port = 0;
        String before = System.getProperty("yjwl.api.url", "");
        if (before.matches("http://127\\.0\\.0\\.1:\\d+/")) {
            port = Integer.parseInt(before.replaceAll("\\D*127\\.0\\.0\\.1:(\\d+)/", "$1"));
        }
        try {
            try {
                backend.server.setDispatcher(dispatcher);
                backend.server.start(InetAddress.getByName("127.0.0.1"), port);
            } catch (IOException taken) {
                if (port == 0) throw taken;
                backend.server = new MockWebServer();
                backend.server.setDispatcher(dispatcher);
                backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String host = "127.0.0.1:" + backend.server.getPort();
        System.setProperty("yjwl.api.url", "http://" + host + "/");
        System.setProperty("yjwl.socket.url", "ws://" + host + SOCKET + "/app");
        System.setProperty("yjwl.oss.url", "http://" + host);
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() {
        for (WebSocket socket : sockets) {
            socket.close(1001, null);
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Copies of the records the server holds in a collection. */
    public synchronized List<Map<String, Object>> records(String collection) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> record : collection(collection)) {
            copies.add(new LinkedHashMap<>(record));
        }
        return copies;
    }

    /** Stores a record: a new id when it carries none; merged into the record with its id if any. */
    public synchronized void add(String collection, Map<String, Object> record) {
        Map<String, Object> held = byId(collection, record.get("id"));
        if (held != null) {
            held.putAll(record);
        } else {
            store(collection, new LinkedHashMap<>(record));
        }
    }

    /** The fields of the last request to an API path (after /tms/), publicField left aside; or null. */
    public synchronized Map<String, Object> lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The bytes stored under an object key, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    // ---------------------------------------------------------------- dispatch

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        try {
            path = URLDecoder.decode(path, "UTF-8");
        } catch (Exception ignored) {
        }
        String method = request.getMethod();
        if (path.startsWith(SOCKET)) {
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return new MockResponse().withWebSocketUpgrade(new Relay());
            }
            String text = request.getBody().readUtf8();
            for (WebSocket socket : sockets) socket.send(text);
            return answer("0000", "", null);
        }
        if ("POST".equals(method) && path.startsWith(API)) {
            synchronized (this) {
                try {
                    return api(request, path);
                } finally {
                    actor = null;
                }
            }
        }
        if ("PUT".equals(method)) {
            byte[] bytes = request.getBody().readByteArray();
            MockResponse response = new MockResponse().addHeader("ETag", "\"" + md5(bytes) + "\"")
                    .addHeader("x-oss-request-id", UUID.randomUUID().toString());
            synchronized (this) {
                objects.put(key(path), bytes);
                if (request.getHeader("x-oss-callback") != null) {
                    response.addHeader("Content-Type", "application/json;charset=UTF-8")
                            .setBody(callback(request, key(path), bytes));
                }
            }
            return response;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] bytes;
            synchronized (this) {
                bytes = objects.get(key(path));
            }
            if (bytes != null) {
                return new MockResponse().addHeader("ETag", "\"" + md5(bytes) + "\"")
                        .setBody(new Buffer().write(bytes));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse api(RecordedRequest request, String path) {
        String[] segments = path.substring(API.length()).split("/");
        String collection = segments[0];
        String name = segments[segments.length - 1];
        String bodyText = request.getBody().readUtf8();
        Map<String, Object> body = bodyText.trim().isEmpty() ? new LinkedHashMap<String, Object>()
                : asMap(fromJson(new JsonParser().parse(bodyText)));
        body.remove("publicField");
        lastRequests.put(path.substring(API.length()), new LinkedHashMap<>(body));
        String token = token(request, body);

        if ("emp".equals(collection) && "login".equals(name)) {
            return login(body);
        }
        if (token != null && !tokens.containsKey(token)) {
            return answer("u0005", "登录已失效，请重新登录", null);
        }
        Map<String, Object> user = token == null ? null : byId("emp", tokens.get(token));
        actor = user;
        if ("emp".equals(collection) && "tokenAppLogin".equals(name)) {
            if (user == null) return answer("u0005", "登录已失效，请重新登录", null);
            Map<String, Object> answer = visible(user);
            answer.put("token", token);
            return answer("0000", "", answer);
        }
        if ("emp".equals(collection) && "logoutApp".equals(name)) {
            // Logging out (SetPresent, PwdChangePresent) ends the token the request came with.
            tokens.remove(token);
            return answer("0000", "", null);
        }
        if ("file".equals(collection) && "credential".equals(name)) {
            // Avatar upload (SetPresent) and recharge voucher (AdvanceRechargePresent): the upload
            // grant of the object storage, for the kind of image the request names.
            return answer("0000", "", grant(String.valueOf(body.get("type"))));
        }
        if ("emp".equals(collection) && "menuButtonAuth".equals(name)) {
            // Every Home and Statistics tile that opens its screen through getMenuButtonAuth (the
            // screen reads the menu's button resources): the children of the user's resource.
            return answer("0000", "", menuButtons(user, body.get("identification")));
        }
        // The trip, scan and sign rules of the line-haul, hub and delivery screens (their jobs
        // can't run on the generic rules below: see HubRules).
        Object[] hub = HubRules.answer(this, collection, name, body, user);
        if (hub != null) return answer((String) hub[0], (String) hub[1], hub[2]);
        // The region, route and numbering rules of the waybill screens: see WaybillRules.
        Object[] waybill = WaybillRules.answer(this, collection, name, body, user);
        if (waybill != null) return answer((String) waybill[0], (String) waybill[1], waybill[2]);
        // The withdrawal fee, withdrawal and balance movements of the settings screens: see SettingsRules.
        Object[] settings = SettingsRules.answer(this, collection, name, body, user);
        if (settings != null) return answer((String) settings[0], (String) settings[1], settings[2]);
        // The review states of goods returns and advance recharges, and the nearest branches: see MiscRules.
        Object[] misc = MiscRules.answer(this, collection, name, body, user);
        if (misc != null) return answer((String) misc[0], (String) misc[1], misc[2]);
        // The big-customer settlements, their waybills and their payment: see SettleRules.
        Object[] settle = SettleRules.answer(this, collection, name, body, user);
        if (settle != null) return answer((String) settle[0], (String) settle[1], settle[2]);

        Set<String> words = new HashSet<>();
        for (int i = 1; i < segments.length; i++) words.addAll(words(segments[i]));
        boolean write = !Collections.disjoint(words, WRITE_WORDS) && Collections.disjoint(words, READ_WORDS);
        if (write) {
            boolean remove = !Collections.disjoint(words, REMOVE_WORDS);
            Object written = write(collection, body, remove);
            if (!remove) {
                // The answer to a write carries the upload grant for the record's images (the
                // callers build their object storage client from it, and fail without one).
                asMap(written).put("oss", grant(collection + "/" + asMap(written).get("id")));
            }
            return answer("0000", "", written);
        }
        boolean many = segments.length == 1 || name.toLowerCase().contains("list")
                || name.toLowerCase().contains("all") || LIST_READS.contains(name);
        Object answer = read(collection, body, many || BOOLEAN_READS.contains(name), !NO_TOTALS.contains(path),
                name.toLowerCase().contains("page"), ROW_PAGES.contains(path) ? Boolean.FALSE
                        : words.contains("detail") || words.contains("details")
                        || ROW_PAGES.stream().anyMatch(p -> p.startsWith(API + collection + "/")) ? Boolean.TRUE : null, group(path));
        if (BOOLEAN_READS.contains(name)) answer = !asList(answer).isEmpty();
        if (LIST_PAGES.contains(path) && answer instanceof Map) answer = asMap(answer).get("content");
        return answer("0000", "", answer);
    }

    /**
     * The upload callback that object storage makes to the backend after a PUT that asks for one
     * (x-oss-callback: base64 JSON with callbackUrl and callbackBody; x-oss-callback-var: the
     * ${x:...} values). The callback's path names the backend collection (/tms/file/callback ->
     * "file"); it is served here, as the backend would: the filled body is stored there as a record,
     * and the answer is what object storage hands back to the uploader.
     */
    private String callback(RecordedRequest request, String key, byte[] bytes) {
        Map<String, Object> param = asMap(fromJson(new JsonParser().parse(base64(request.getHeader("x-oss-callback")))));
        String vars = request.getHeader("x-oss-callback-var");
        Map<String, Object> values = vars == null ? new LinkedHashMap<String, Object>()
                : asMap(fromJson(new JsonParser().parse(base64(vars))));
        values.put("object", key);
        values.put("etag", md5(bytes));
        values.put("size", bytes.length);
        values.put("mimeType", request.getHeader("Content-Type"));
        String template = String.valueOf(param.get("callbackBody"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{([^}]+)\\}").matcher(template);
        StringBuffer filled = new StringBuffer();
        while (m.find()) {
            Object value = values.get(m.group(1));
            String json = value == null ? "null" : number(value) != null ? value.toString() : gson.toJson(value.toString());
            m.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(json));
        }
        m.appendTail(filled);
        String url = String.valueOf(param.get("callbackUrl"));
        int at = url.indexOf(API);
        String collection = at < 0 ? "file" : url.substring(at + API.length()).split("/")[0];
        Map<String, Object> record;
        try {
            record = asMap(fromJson(new JsonParser().parse(filled.toString())));
        } catch (RuntimeException e) {
            record = new LinkedHashMap<>();
            record.put("object", key);
        }
        // A profile picture becomes its uploader's headImg, which the next login answers.
        Map<String, Object> uploader = byId("emp", tokens.get(String.valueOf(record.remove("token"))));
        if ("APP_EMP_HEAD_IMG".equals(record.get("type")) && uploader != null) uploader.put("headImg", url() + key);
        return gson.toJson(wrapper("0000", "", visible(store(collection, record))));
    }

    /** An upload grant of this object storage: bucket, key prefix and temporary credentials. */
    static Map<String, Object> grant(String prefix) {
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        credentials.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        credentials.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("bucket", "uploads");
        grant.put("objectKey", prefix + "/");
        grant.put("credentials", credentials);
        return grant;
    }

    private static String base64(String text) {
        return new String(java.util.Base64.getDecoder().decode(text.trim()), java.nio.charset.StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- login

    private MockResponse login(Map<String, Object> body) {
        for (Map<String, Object> user : collection("emp")) {
            if (same(user.get("loginName"), body.get("loginName"))
                    && same(user.get("password"), body.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user.get("id"));
                Map<String, Object> answer = visible(user);
                answer.put("token", token);
                return answer("0000", "", answer);
            }
        }
        return answer("u0001", "用户名或密码错误", null);
    }

    private static String token(RecordedRequest request, Map<String, Object> body) {
        for (String header : new String[]{"token", "x-token", "access-token", "Authorization"}) {
            String value = request.getHeader(header);
            if (value != null && value.startsWith("Bearer ")) value = value.substring(7);
            if (value != null && !value.trim().isEmpty()) return value.trim();
        }
        Object token = body.get("token");
        return token instanceof String && !((String) token).isEmpty() ? (String) token : null;
    }

    private static List<Object> menuButtons(Map<String, Object> user, Object identification) {
        if (user != null) {
            for (Object resource : asList(user.get("resources"))) {
                Map<String, Object> menu = asMap(resource);
                if (same(menu.get("identification"), identification)) {
                    return asList(menu.get("children"));
                }
            }
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- writes

    private Object write(String collection, Map<String, Object> body, boolean remove) {
        Map<String, Object> fields = new LinkedHashMap<>(body);
        fields.remove("pagingConfig");
        List<Map<String, Object>> records = collection(collection);
        Object id = idOf(collection, fields);
        if (remove) {
            List<Map<String, Object>> removed = new ArrayList<>();
            if (present(id)) {
                Map<String, Object> record = byId(collection, id);
                if (record != null) removed.add(record);
            } else {
                Map<String, Object> criteria = criteria(fields);
                known(records, criteria, new LinkedHashMap<String, Object>());
                for (Map<String, Object> record : records) {
                    if (carriesAny(record, criteria) && matches(record, criteria)) removed.add(record);
                }
            }
            records.removeAll(removed);
            return removed.isEmpty() ? new LinkedHashMap<String, Object>() : visible(removed.get(0));
        }
        if (fields.isEmpty()) return new LinkedHashMap<String, Object>();
        Map<String, Object> record = present(id) ? byId(collection, id) : null;
        if (record != null) {
            record.putAll(fields);
            return visible(record);
        }
        return visible(store(collection, fields));
    }

    private Map<String, Object> store(String collection, Map<String, Object> record) {
        Object id = record.get("id");
        // An id of 0 is what the app posts for a new record (a new problem report).
        if (!present(id) || same(id, 0)) {
            record.put("id", nextId++);
        } else {
            Number n = number(id);
            if (n != null && n.longValue() >= nextId) nextId = n.longValue() + 1;
        }
        // A record made for a user's action carries who made it, their org (under orgName and
        // createOrg, the names the screens read) and when, as the screens show them.
        if (actor != null && !present(record.get("creator"))) record.put("creator", actor.get("name"));
        if (actor != null && !present(record.get("orgName"))) record.put("orgName", actor.get("orgName"));
        if (actor != null && !present(record.get("createOrg"))) record.put("createOrg", actor.get("orgName"));
        if (actor != null && !present(record.get("createTime"))) record.put("createTime", now());
        collection(collection).add(record);
        return record;
    }

    // ---------------------------------------------------------------- reads

    private Object read(String collection, Map<String, Object> body, boolean many, boolean totals, boolean pageName,
                        Boolean items, String group) {
        Object paging = body.get("pagingConfig");
        if (paging instanceof Map && asMap(paging).get("page") == null && asMap(paging).get("size") == null
                && !pageName) {
            // Only a sort order (org/findRouterOrgList): not a page unless the name says so.
            paging = null;
        }
        if (!(paging instanceof Map) && (body.get("page") instanceof Number || body.get("size") instanceof Number)) {
            Map<String, Object> own = new LinkedHashMap<>();
            own.put("page", body.remove("page"));
            own.put("size", body.remove("size"));
            paging = own;
        }
        if (!(paging instanceof Map) && body.get("page") instanceof Map) {
            // The paging nested under "page" (logisticsOrderItem/pickup/pageList).
            paging = body.remove("page");
        }
        if (paging instanceof Map && !present(asMap(paging).get("property")) && present(body.get("sortName"))) {
            // A sort named beside the page (sortName, sortType: 取货统计, 应回款统计's details).
            paging = new LinkedHashMap<>(asMap(paging));
            asMap(paging).put("property", body.remove("sortName"));
            asMap(paging).put("direction", body.remove("sortType"));
        }
        Map<String, Object> criteria = criteria(body);
        Map<String, Object> bounds = bounds(criteria);
        // In a page or list read an id names the record the rows belong to, not a row: a report's
        // row whose detail is read (应回款统计 sends its detailId), which its items carry too.
        if ((paging instanceof Map || many) && criteria.containsKey("id")) criteria.put("detailId", criteria.remove("id"));
        known(collection(collection), criteria, bounds);
        List<Map<String, Object>> matched = new ArrayList<>();
        for (Map<String, Object> record : collection(collection)) {
            // A report's detail lists the records its row sums up (ITEMS), not the report's rows; a
            // report of ROW_PAGES its rows only.
            boolean skip = items != null && (paging instanceof Map || many)
                    && items != (ITEMS.stream().anyMatch(f -> present(record.get(f))) && !present(record.get("orderCount")));
            if (matches(record, criteria) && within(record, bounds) && !skip) matched.add(record);
        }
        if (group != null) {
            // One row per value of the field the read groups by (or of its id or name, when the
            // records carry that): the first record's fields with the totals of the group's.
            List<Map<String, Object>> all = matched;
            String key = Arrays.asList(group, group + "Id", group + "Name").stream()
                    .filter(k -> all.stream().anyMatch(r -> r.get(k) != null)).findFirst().orElse(group);
            Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> record : matched) groups.computeIfAbsent(record.get(key), k -> new ArrayList<>()).add(record);
            matched = new ArrayList<>();
            for (List<Map<String, Object>> records : groups.values()) {
                Map<String, Object> row = new LinkedHashMap<>(records.get(0));
                row.remove("id");
                row.putAll(totals(records));
                matched.add(row);
            }
        }
        if (paging instanceof Map) {
            return page(matched, asMap(paging), totals);
        }
        if (many) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> record : matched) list.add(visible(record));
            return list;
        }
        if (present(idOf(collection, body))) {
            Map<String, Object> record = nested(collection(collection), idOf(collection, body));
            return record == null ? new LinkedHashMap<String, Object>() : visible(record);
        }
        return matched.isEmpty() ? new LinkedHashMap<String, Object>() : visible(matched.get(matched.size() - 1));
    }

    /** The time now as the records hold it (yyyy-MM-dd HH:mm:ss), for the rule classes too. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> page(List<Map<String, Object>> matched, Map<String, Object> paging, boolean sums) {
        // A direction without a property (预付款管理's DESC) orders the rows by when they were made:
        // their createTime, else the order they were stored in.
        final Object property = present(paging.get("property")) || !present(paging.get("direction"))
                ? paging.get("property") : "createTime";
        if (present(property)) {
            final int direction = "DESC".equalsIgnoreCase(String.valueOf(paging.get("direction"))) ? -1 : 1;
            matched = new ArrayList<>(matched);
            if (!property.equals(paging.get("property")) && direction < 0) Collections.reverse(matched);
            Collections.sort(matched, new java.util.Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    Object x = a.get(property.toString());
                    Object y = b.get(property.toString());
                    if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
                    Number nx = number(x);
                    Number ny = number(y);
                    int order = nx != null && ny != null
                            ? new BigDecimal(nx.toString()).compareTo(new BigDecimal(ny.toString()))
                            : x.toString().compareTo(y.toString());
                    return direction * order;
                }
            });
        }
        Number p = number(paging.get("page"));
        Number s = number(paging.get("size"));
        int page = p == null ? 0 : Math.max(0, p.intValue());
        int size = s == null || s.intValue() <= 0 ? 10 : s.intValue();
        int from = Math.min(matched.size(), page * size);
        int to = Math.min(matched.size(), from + size);
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> record : matched.subList(from, to)) content.add(visible(record));
        int totalPages = (matched.size() + size - 1) / size;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", content);
        answer.put("totalElements", matched.size());
        answer.put("totalPages", totalPages);
        answer.put("size", size);
        answer.put("number", page);
        answer.put("numberOfElements", content.size());
        answer.put("first", page == 0);
        answer.put("last", page >= totalPages - 1);
        Map<String, Object> totals = totals(matched);
        if (sums && !Boolean.FALSE.equals(paging.get("summation"))
                && (!totals.isEmpty() || Boolean.TRUE.equals(paging.get("summation")))) {
            answer.put("totalObject", totals);
        }
        return answer;
    }

    /**
     * For each field that is a number in every matched record that carries it: the sum (a
     * movement's BALANCE left out); for a rate
     * (a field named as QUOTIENT says), the rate of the summed counts it is made from (see rate()).
     */
    private static Map<String, Object> totals(List<Map<String, Object>> records) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        Set<String> notNumeric = new HashSet<>();
        for (Map<String, Object> record : records) {
            for (Map.Entry<String, Object> e : record.entrySet()) {
                String key = e.getKey();
                if (key.equals("id") || key.endsWith("Id") || e.getValue() == null
                        || (key.equals(BALANCE) && record.get("amount") != null)) continue;
                if (e.getValue() instanceof Number) {
                    BigDecimal sum = sums.get(key);
                    BigDecimal value = new BigDecimal(e.getValue().toString());
                    sums.put(key, sum == null ? value : sum.add(value));
                } else {
                    notNumeric.add(key);
                }
            }
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
            if (notNumeric.contains(e.getKey())) continue;
            BigDecimal total = QUOTIENT.matcher(e.getKey()).matches() ? rate(records, e.getKey(), sums) : e.getValue();
            if (total != null) totals.put(e.getKey(), total);
        }
        return totals;
    }

    /**
     * The total of a rate: the quotient of the sums of the two counts it is the quotient of (as a
     * fraction or in percent, to its decimals) in every record that carries it, to the records'
     * decimals; null when no two fields make it.
     */
    private static BigDecimal rate(List<Map<String, Object>> records, String rate, Map<String, BigDecimal> sums) {
        for (String a : sums.keySet()) {
            for (String b : sums.keySet()) {
                for (BigDecimal unit : new BigDecimal[]{BigDecimal.ONE, BigDecimal.valueOf(100)}) {
                    int scale = 0;
                    boolean made = !QUOTIENT.matcher(a).matches() && !QUOTIENT.matcher(b).matches() && sums.get(b).signum() != 0;
                    for (Map<String, Object> record : records) {
                        if (!made || record.get(rate) == null) continue;
                        BigDecimal shown = new BigDecimal(record.get(rate).toString());
                        Number n = number(record.get(a)), d = number(record.get(b));
                        made = n != null && d != null && (new BigDecimal(d.toString()).signum() == 0
                                || new BigDecimal(n.toString()).multiply(unit).divide(new BigDecimal(d.toString()),
                                shown.scale(), java.math.RoundingMode.HALF_UP).compareTo(shown) == 0);
                        scale = Math.max(scale, shown.scale());
                    }
                    if (made) return sums.get(a).multiply(unit).divide(sums.get(b), scale, java.math.RoundingMode.HALF_UP);
                }
            }
        }
        return null;
    }

    /** The request's non-empty scalar fields, and its non-empty lists (a field that is one of several values). */
    private static Map<String, Object> criteria(Map<String, Object> body) {
        Map<String, Object> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Number || v instanceof Boolean || (v instanceof List && !((List<?>) v).isEmpty())
                    || (v instanceof String && !((String) v).trim().isEmpty())) {
                criteria.put(e.getKey(), v);
            }
        }
        return criteria;
    }

    /**
     * Takes the date bounds out of the criteria: a field with Start or Begin (from) or End (to) as
     * a word of its name, whose value reads as a date (startBillingDate, billingEndTime,
     * signForDateBegin, startTime...) or a time of day (startTimeStm).
     */
    private static Map<String, Object> bounds(Map<String, Object> criteria) {
        Map<String, Object> bounds = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : criteria.entrySet()) {
            List<String> words = words(e.getKey());
            if ((day(e.getValue()) != null || String.valueOf(e.getValue()).matches("\\d{1,2}:\\d{2}(:\\d{2})?"))
                    && (words.contains("start") || words.contains("begin") || words.contains("end"))) {
                bounds.put(e.getKey(), e.getValue());
            }
        }
        criteria.keySet().removeAll(bounds.keySet());
        return bounds;
    }

    /**
     * Whether the record's dates lie within the bounds. A bound stands for its name without the
     * Start/Begin/End word, the record's field of that name with Date or Time (billingEndTime ->
     * billingDate or billingTime, else a date whose name ends so: payEndTime -> collectAmountPayDate);
     * a bare startTime, beginTime, startDate or dateBegin for the date a row shows, the first of
     * ROW_DATES it carries, as is the waybill's own (orderStartTime: 代收查询's 开单时间) when the
     * record has no order date of that name. A record without that date is left out (a bound no
     * record of the collection has a date for is none); a date without a time is compared by its day.
     */
    private static boolean within(Map<String, Object> record, Map<String, Object> bounds) {
        for (Map.Entry<String, Object> e : bounds.entrySet()) {
            boolean from = !words(e.getKey()).contains("end");
            String shown = shown(record, e.getKey());
            if (shown == null) return false;
            String bound = day(e.getValue());
            if (bound == null) { // a time of day (startTimeStm: 12:00:00) bounds the time of the row's date
                bound = String.valueOf(e.getValue());
                shown = shown.length() > 11 ? shown.substring(11) : "";
            }
            int n = Math.min(shown.length(), bound.length());
            int order = shown.substring(0, n).compareTo(bound.substring(0, n));
            if (from ? order < 0 : order > 0) return false;
        }
        return true;
    }

    /** The record's date that the bound of that name stands for (see within()); null when it has none. */
    private static String shown(Map<String, Object> record, String bound) {
        List<String> words = words(bound);
        words.removeAll(Arrays.asList("start", "begin", "end", "stm"));
        String stem = "";
        for (String w : words) stem += stem.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1);
        stem = stem.replaceFirst("(Date|Time|date|time)$", "");
        String shown = null;
        for (String field : stem.isEmpty() ? ROW_DATES : Arrays.asList(stem + "Date", stem + "Time", stem)) {
            if (shown == null) shown = day(record.get(field));
        }
        for (Map.Entry<String, Object> f : record.entrySet()) {
            String end = stem.isEmpty() ? null : Character.toUpperCase(stem.charAt(0)) + stem.substring(1);
            if (shown == null && end != null && (f.getKey().endsWith(end + "Date") || f.getKey().endsWith(end + "Time"))
                    && Collections.disjoint(words(f.getKey()), Arrays.asList("start", "begin", "end"))) shown = day(f.getValue());
        }
        for (String field : stem.equals("order") ? ROW_DATES : Collections.<String>emptyList()) {
            if (shown == null) shown = day(record.get(field));
        }
        return shown;
    }

    /**
     * A date as padded text, yyyy-MM-dd, with HH:mm:ss when it has a time (the app sends some
     * unpadded, 2026-12-1 00:00:00); null when the value is no date.
     */
    private static String day(Object value) {
        java.util.regex.Matcher m = DATE.matcher(value instanceof String ? ((String) value).trim() : "");
        if (!m.lookingAt()) return null;
        String day = String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));
        return m.group(4) == null ? day : day + String.format(" %02d:%02d:%02d", Integer.parseInt(m.group(4)),
                Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
    }

    /**
     * Drops the request's fields and date bounds that no record of the collection carries: words of
     * the request that are no filter here (its page's size, a sortName1, a report's type or month).
     * A filter on a field the records carry leaves out a record without it (an unsigned waybill
     * from a 签收时间, one with no takeChannel from a 开单来源).
     */
    private static void known(List<Map<String, Object>> records, Map<String, Object> criteria, Map<String, Object> bounds) {
        criteria.keySet().removeIf(k -> records.stream().noneMatch(r -> r.get(k) != null
                || (criteria.get(k) instanceof List && k.endsWith("s") && r.get(k.substring(0, k.length() - 1)) != null)));
        bounds.keySet().removeIf(k -> records.stream().noneMatch(r -> shown(r, k) != null));
    }

    private static boolean matches(Map<String, Object> record, Map<String, Object> criteria) {
        for (Map.Entry<String, Object> e : criteria.entrySet()) {
            Object value = record.get(e.getKey());
            // A list named in the plural (orgIds, takeChannels) names the records whose field in the
            // singular (orgId, takeChannel) is one of its values.
            if (value == null && e.getValue() instanceof List && e.getKey().endsWith("s")) {
                value = record.get(e.getKey().substring(0, e.getKey().length() - 1));
            }
            // A flag the record doesn't carry is off (rebate, overTimeSign: false).
            if (value == null && Boolean.FALSE.equals(e.getValue())) continue;
            if (value == null || !(e.getValue() instanceof List ? oneOf(value, asList(e.getValue())) : same(value, e.getValue()))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the record's value (or one of them, when it holds a list) is one of the values. */
    private static boolean oneOf(Object value, List<Object> values) {
        for (Object each : value instanceof List ? asList(value) : Collections.singletonList(value)) {
            for (Object v : values) {
                if (same(each, v)) return true;
            }
        }
        return false;
    }

    private static boolean carriesAny(Map<String, Object> record, Map<String, Object> criteria) {
        for (String key : criteria.keySet()) {
            if (record.get(key) != null) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    /** The live records of a collection, for HubRules. */
    List<Map<String, Object>> live(String collection) {
        return collection(collection);
    }

    /** Ends every token issued to the user, for SettingsRules (a password change). */
    void endTokens(Object userId) {
        tokens.values().removeIf(id -> same(id, userId));
    }

    /** Stores a record under a new id (when it carries none), for HubRules. */
    Map<String, Object> keep(String collection, Map<String, Object> record) {
        return store(collection, record);
    }

    /** The generic page of rows that a rule picked: the request's pagingConfig, with totals when it asks for sums. */
    static Map<String, Object> pageOf(List<Map<String, Object>> rows, Map<String, Object> body) {
        Map<String, Object> paging = asMap(body.get("pagingConfig"));
        return page(rows, paging, Boolean.TRUE.equals(paging.get("summation")));
    }

    /** The generic read of another collection than the path names, for MiscRules. */
    Object readOf(String collection, Map<String, Object> body) {
        return read(collection, body, true, true, false, null, null);
    }

    /**
     * The field a read groups by, as its path says (receivingCount/detailGroupByArriveOrg/export:
     * arriveOrg, orderProfitStatistic/statisticByTakeOrg: takeOrg); null for a detail or none named.
     */
    private static String group(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(GroupBy|statisticBy)([A-Z][a-zA-Z]*)").matcher(path);
        return !m.find() || m.group(2).equals("PageList") || m.group(2).endsWith("Detail") ? null
                : Character.toLowerCase(m.group(2).charAt(0)) + m.group(2).substring(1);
    }

    private static String key(String path) {
        return path.replaceFirst("^/+", "");
    }

    private List<Map<String, Object>> collection(String name) {
        List<Map<String, Object>> records = collections.get(name);
        if (records == null) {
            records = new ArrayList<>();
            collections.put(name, records);
        }
        return records;
    }

    private Map<String, Object> byId(String collection, Object id) {
        if (!present(id)) return null;
        for (Map<String, Object> record : collection(collection)) {
            if (same(record.get("id"), id)) return record;
        }
        return null;
    }

    /** The id a request names: its "id", or else its "<collection>Id" (orderId in /tms/order/...). */
    private static Object idOf(String collection, Map<String, Object> body) {
        Object id = body.get("id");
        return present(id) ? id : body.get(collection + "Id");
    }

    /** The record with that id, also among the children that records nest (an org tree). */
    static Map<String, Object> nested(List<?> records, Object id) {
        for (Object each : records) {
            Map<String, Object> record = asMap(each);
            if (same(record.get("id"), id)) return record;
            Map<String, Object> child = nested(asList(record.get("children")), id);
            if (child != null) return child;
        }
        return null;
    }

    /** A copy of the record as it is answered: without its password fields. */
    private static Map<String, Object> visible(Map<String, Object> record) {
        Map<String, Object> copy = new LinkedHashMap<>(record);
        for (String key : record.keySet()) {
            if (key.toLowerCase().contains("password")) copy.remove(key);
        }
        return copy;
    }

    private MockResponse answer(String code, String desc, Object data) {
        return new MockResponse().addHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(wrapper(code, desc, data)));
    }

    private static Map<String, Object> wrapper(String code, String desc, Object data) {
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("code", code);
        wrapper.put("data", data);
        wrapper.put("desc", desc);
        wrapper.put("errors", new ArrayList<>());
        wrapper.put("daytime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        return wrapper;
    }

    /** camelCase words of a path segment, lower case: "toVoidNewOrder" -> to, void, new, order. */
    private static List<String> words(String segment) {
        List<String> words = new ArrayList<>();
        for (String w : segment.split("(?<=[a-z0-9])(?=[A-Z])|[^A-Za-z0-9]+")) {
            if (!w.isEmpty()) words.add(w.toLowerCase());
        }
        return words;
    }

    private static boolean present(Object value) {
        return value != null && !(value instanceof String && ((String) value).trim().isEmpty());
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        Number x = number(a);
        Number y = number(b);
        if (x != null && y != null) {
            return new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString())) == 0;
        }
        return a.toString().equals(b.toString());
    }

    private static Number number(Object value) {
        if (value instanceof Number) return (Number) value;
        if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** JSON to maps, lists, strings, booleans and numbers (Long when whole, else Double). */
    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                map.put(e.getKey(), fromJson(e.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) element) list.add(fromJson(e));
            return list;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.matches("-?\\d{1,18}")) return Long.parseLong(text);
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** One connected websocket client: kept while open, its texts sent on to the others. */
    private final class Relay extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (WebSocket socket : sockets) {
                if (socket != webSocket) socket.send(text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
