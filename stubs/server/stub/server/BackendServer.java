/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server (NanoHTTPD 2.3.1 and
 * Gson) that answers the endpoints of com.milatra.job.api.TaskApi, support.app.common.api.TaskApi
 * and the whole-URL GETs (the industry tree and files) on its own data, read from backend-data.json
 * (the classpath's /backend-data.json unless a path is given). What a run changes stays in memory.
 * Two parts are plain stand-ins of services that cannot be had either: ID card recognition reads the
 * uploaded file's bytes as UTF-8 text and takes its key=value lines (name, sex, nation, birth,
 * address, idCard on the front; authority, validDate on the back; they may follow the image data)
 * as the recognised fields; and the e-signing service is a page served here, whose sign link
 * records the signature and redirects to returnUrlWeb + "/?...".
 * Start: new BackendServer(0, null).start() in a test (getListeningPort() gives the port), or
 * java stub.server.BackendServer <port> [dataFile] from the command line.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer extends NanoHTTPD {
    private static final String TOKEN_EXPIRED = "Token失效，请重新登录";
    /** A 1x1 PNG, served for every /files/*.png the data names (ID card photos, task photos). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /** The calls that need a valid X-Access-Token (login and the industry tree do not). */
    private static final Set<String> ROUTES = new HashSet<>(Arrays.asList(
            "GET user/info", "GET bank/card", "POST bank/bind", "GET mytask/list", "GET mytask/detail",
            "POST mytask/submit", "GET sign/list", "GET business/info", "POST provider/list",
            "POST provider/choose", "POST sign/url", "POST idcard/upload", "POST idcard/submit",
            "POST file/upload", "POST video/submit", "POST task/list", "POST task/detail", "POST task/accept"));
    private static final String[] PROFILE = {"id", "createBy", "createTime", "memberId", "phone", "memberName",
            "registerStatus", "processState", "signRegisterStatus", "authorizationDocument", "status", "providerId",
            "providerCode", "providerName", "businessOperation", "individualBusiness", "idCard", "imgIdCardFront",
            "imgIdCardBack", "sex", "nation", "address", "authority", "validDate", "postCode"};
    private static final String[] BUSINESS = {"memberName", "individualBusiness", "businessLicenseNo", "businessType",
            "businessForm", "businessOperation", "openDate", "businessScope"};
    private static final String[] ID_FRONT = {"name", "sex", "nation", "birth", "address", "idCard"};
    private static final String[] ID_BACK = {"authority", "validDate"};
    private static final String[] ID_SUBMIT = {"name", "sex", "nation", "birth", "address", "idCard", "authority",
            "validDate", "postCode", "imgIdCardFront", "imgIdCardBack"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    /** token -> member id */
    private final Map<String, String> tokens = new HashMap<>();
    /** sign page ticket -> {member id, returnUrlWeb} */
    private final Map<String, String[]> signings = new HashMap<>();
    /** GET /files/<name>: the generated agreement PDF, the sample images and whatever was uploaded */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public BackendServer(int port, String dataFile) {
        super("127.0.0.1", port);
        try (InputStream in = dataFile != null ? new FileInputStream(dataFile)
                : BackendServer.class.getResourceAsStream("/backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.put("agreement.pdf", pdf("Service agreement - backend stand-in", 300 * 1024));
        addSampleImages(data);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : null);
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Backend stand-in listening at " + server.base() + "/");
        Thread.currentThread().join();
    }

    /** Every answer goes out plain, with a Content-Length. */
    @Override
    protected boolean useGzipWhenAccepted(Response r) {
        return false;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceAll("^/+", "");
        Method method = session.getMethod();
        try {
            if (method == Method.GET && path.startsWith("files/")) return file(path.substring(6));
            if (method == Method.GET && path.startsWith("agreements/")) return agreementPage(path.substring(11).replace(".html", ""));
            if (method == Method.GET && path.startsWith("sign/page/")) return signPage(path.substring(10));
            if (method == Method.GET && path.startsWith("sign/confirm/")) return signConfirm(path.substring(13));
            Map<String, String> uploads = new HashMap<>();
            JsonObject body = null;
            Map<String, String> headers = session.getHeaders();
            if (headers.getOrDefault("content-type", "").startsWith("application/json")) {
                byte[] bytes = session.getInputStream().readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (method == Method.POST) {
                session.parseBody(uploads);
            }
            Map<String, String> params = new HashMap<>();
            session.getParameters().forEach((key, values) -> params.put(key, values.isEmpty() ? "" : values.get(0)));
            return api(method + " " + path, params, body, uploads, headers.get("x-access-token"));
        } catch (Exception e) {
            return fail("请求参数有误：" + e);
        }
    }

    private synchronized Response api(String route, Map<String, String> p, JsonObject body,
                                      Map<String, String> uploads, String token) throws IOException {
        if (route.equals("POST sys/login")) return login(p);
        if (route.equals("GET industry/tree")) return ok(data.get("industries"));
        if (!ROUTES.contains(route)) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such call: " + route);
        JsonObject m = token == null ? null : find("members", "id", tokens.get(token));
        if (m == null) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("message", TOKEN_EXPIRED);
            return json(Response.Status.INTERNAL_ERROR, o);
        }
        String memberId = str(m, "id"), notReady;
        switch (route) {
            case "GET user/info":
                return ok(pick(m, PROFILE));
            case "GET bank/card":
                return ok(pick(m, "memberName", "bankCardNo"));
            case "POST bank/bind":
                if (!q(p, "bankCardNo").matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
                m.addProperty("bankCardNo", q(p, "bankCardNo"));
                return ok(pick(m, "memberName", "bankCardNo"));
            case "GET sign/list":
                return ok(m.get("signs"));
            case "GET business/info":
                return ok(pick(m, BUSINESS));

            case "POST provider/list": {
                JsonArray found = new JsonArray();
                for (JsonObject provider : list("providers")) {
                    if (str(provider, "cityCode").equals(q(p, "CityCode"))) found.add(provider);
                }
                return ok(found);
            }
            case "POST provider/choose": {
                if ((notReady = notReady(m, 0)) != null) return fail(notReady);
                JsonObject provider = find("providers", "id", q(p, "providerId"));
                if (provider == null) return fail("服务商不存在");
                m.addProperty("providerId", str(provider, "id"));
                m.addProperty("providerCode", str(provider, "providerCode"));
                m.addProperty("providerName", str(provider, "providerName"));
                m.addProperty("registerStatus", "1");
                m.addProperty("processState", "1");
                return ok(pick(m, PROFILE));
            }
            case "POST idcard/upload": {
                String side = q(p, "type");
                String[] keys = side.equals("FRONT") ? ID_FRONT : side.equals("BACK") ? ID_BACK : null;
                if (keys == null) return fail("type 只能是 FRONT 或 BACK");
                String name = store(uploads, p);
                if (name == null) return fail("请选择要上传的照片");
                Map<String, String> read = new HashMap<>();
                // Where a recognition service reads the fields off the photo, here they come from
                // the upload's text: each line's part before its first '=' is the key, lines with
                // no '=' or starting with one are skipped, and a key not found is answered as an
                // empty string.
                for (String line : new String(files.get(name), StandardCharsets.UTF_8).split("[\r\n]+")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) read.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
                JsonObject result = new JsonObject();
                result.addProperty("url", "/files/" + name);
                for (String key : keys) result.addProperty(key, read.getOrDefault(key, ""));
                return ok(result);
            }
            case "POST idcard/submit": {
                if ((notReady = notReady(m, 1)) != null) return fail(notReady);
                for (String key : new String[]{"name", "idCard", "imgIdCardFront", "imgIdCardBack"}) {
                    if (str(body, key).isEmpty()) return fail("身份证信息不完整");
                }
                for (String key : ID_SUBMIT) {
                    if (body.has(key)) m.add(key.equals("name") ? "memberName" : key, body.get(key));
                }
                m.addProperty("processState", "2");
                return ok(pick(m, PROFILE));
            }
            case "POST file/upload": {
                String name = store(uploads, p);
                return name == null ? fail("请选择要上传的文件") : ok(new JsonPrimitive("/files/" + name));
            }
            case "POST video/submit":
                if ((notReady = notReady(m, 2)) != null) return fail(notReady);
                if (q(p, "videoUrl").isEmpty()) return fail("请先上传视频");
                m.addProperty("authorizedVideo", q(p, "videoUrl"));
                m.addProperty("processState", "3");
                return ok(pick(m, PROFILE));
            case "POST sign/url": {
                if ((notReady = notReady(m, 3)) != null) return fail(notReady);
                String ticket = UUID.randomUUID().toString().replace("-", "");
                signings.put(ticket, new String[]{memberId, q(p, "returnUrlWeb")});
                return ok(new JsonPrimitive(base() + "/sign/page/" + ticket));
            }

            case "POST task/list": {
                String title = q(p, "title"), industry = q(p, "twoIndustryId"), min = q(p, "feeMin"), max = q(p, "feeMax");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject task : list("tasks")) {
                    double fee = task.get("fee").getAsDouble();
                    if (str(task, "title").contains(title) && (industry.isEmpty() || industry.equals(str(task, "twoIndustryId")))
                            && (min.isEmpty() || fee >= Double.parseDouble(min)) && (max.isEmpty() || fee <= Double.parseDouble(max))) {
                        found.add(task(task));
                    }
                }
                Comparator<JsonObject> byTime = Comparator.comparing(task -> str(task, "createTime"));
                if (q(p, "orderBy").equals("asc")) found.sort(byTime);
                if (q(p, "orderBy").equals("desc")) found.sort(byTime.reversed());
                return ok(page(found, p));
            }
            case "POST task/detail": {
                JsonObject task = find("tasks", "id", q(p, "id"));
                return task == null ? fail("任务不存在") : ok(task(task));
            }
            case "POST task/accept": {
                JsonObject task = find("tasks", "id", q(p, "id"));
                if (task == null) return fail("任务不存在");
                for (JsonObject taken : list("memberTasks")) {
                    if (str(taken, "memberId").equals(memberId) && str(taken, "taskId").equals(str(task, "id"))) {
                        return fail("您已接过该任务，请勿重复接取");
                    }
                }
                JsonObject taken = new JsonObject();
                taken.addProperty("taskMemberId", "TM" + UUID.randomUUID().toString().substring(0, 8));
                taken.addProperty("memberId", memberId);
                taken.addProperty("taskId", str(task, "id"));
                for (String key : new String[]{"biddingStatus", "completionStatus", "settlementStatus", "taskSignStatus", "izConfirmation"}) {
                    taken.addProperty(key, "0");
                }
                taken.addProperty("subcontractTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                for (String key : new String[]{"attachFile", "completionContent", "remark"}) taken.add(key, JsonNull.INSTANCE);
                taken.add("merchantName", task.get("merchantName"));
                data.getAsJsonArray("memberTasks").add(taken);
                return ok(taken(taken));
            }

            case "GET mytask/list": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject taken : list("memberTasks")) {
                    JsonObject o = taken(taken);
                    if (str(taken, "memberId").equals(memberId) && str(o, "title").contains(q(p, "title"))) found.add(o);
                }
                found.sort(Comparator.comparing((JsonObject taken) -> str(taken, "subcontractTime")).reversed());
                return ok(page(found, p));
            }
            case "GET mytask/detail": {
                JsonObject taken = mine(memberId, q(p, "taskMemberId"));
                return taken == null ? fail("任务不存在") : ok(taken(taken));
            }
            case "POST mytask/submit": {
                JsonObject taken = mine(memberId, str(body, "id"));
                if (taken == null) return fail("任务不存在");
                if (!str(taken, "biddingStatus").equals("1")) return fail("竞标成功后才能交付任务");
                if (str(taken, "completionStatus").equals("2")) return fail("任务已审核通过，不能再次提交");
                taken.addProperty("attachFile", str(body, "attachFile"));
                taken.addProperty("completionContent", str(body, "completionContent"));
                taken.addProperty("completionStatus", "1");
                return ok(taken(taken));
            }
            default:
                throw new IllegalStateException(route);
        }
    }

    private Response login(Map<String, String> p) {
        JsonObject m = find("members", "phone", q(p, "phone"));
        if (m == null || !str(m, "password").equals(q(p, "password"))) return fail("手机号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(m, "id"));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("userInfo", pick(m, PROFILE));
        return ok(result);
    }

    /**
     * Why a registration step cannot be taken yet, or null. Steps: 0 choose a provider, 1 submit the
     * ID card, 2 submit the video, 3 sign. Registration is open while registerStatus is 0, 1 or 4.
     */
    private static String notReady(JsonObject m, int step) {
        if (!Arrays.asList("0", "1", "4").contains(str(m, "registerStatus"))) return "注册资料已提交，请勿重复办理";
        if (step >= 1 && str(m, "providerId").isEmpty()) return "请先选择服务商";
        if (step >= 2 && str(m, "processState").compareTo("2") < 0) return "请先提交身份证信息";
        if (step >= 3 && str(m, "processState").compareTo("3") < 0) return "请先上传视频";
        return null;
    }

    private synchronized Response signPage(String ticket) {
        String[] signing = signings.get(ticket);
        if (signing == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "签署链接已失效");
        JsonObject m = find("members", "id", signing[0]);
        return html("代办协议", "<p>甲方（服务商）：" + esc(str(m, "providerName")) + "</p><p>乙方：" + esc(str(m, "memberName"))
                + "，身份证号 " + esc(str(m, "idCard")) + "</p><p>乙方委托甲方代为办理个体工商户注册登记及相关税务事项。</p>"
                + "<p><a id=\"sign\" href=\"" + base() + "/sign/confirm/" + ticket + "\">确认签署</a></p>");
    }

    /** The sign link: records the signature and the signed agreement, then sends the browser back. */
    @SuppressWarnings("deprecation") // Status.FOUND is NanoHTTPD's only 302
    private synchronized Response signConfirm(String ticket) {
        String[] signing = signings.remove(ticket);
        if (signing == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "签署链接已失效");
        JsonObject m = find("members", "id", signing[0]);
        m.addProperty("registerStatus", "2");
        m.addProperty("signRegisterStatus", "1");
        String contractId = "HT" + System.currentTimeMillis();
        JsonObject sign = new JsonObject();
        sign.addProperty("agreementType", "2");
        sign.addProperty("contractId", contractId);
        sign.add("merchantName", m.get("providerName"));
        sign.addProperty("signStatus", "1");
        sign.addProperty("viewPdfUrl", "/files/agreement.pdf");
        m.getAsJsonArray("signs").add(sign);
        Response r = newFixedLengthResponse(Response.Status.FOUND, MIME_HTML, "");
        r.addHeader("Location", signing[1].replaceAll("/+$", "") + "/?signResult=success&contractId=" + contractId);
        return r;
    }

    private synchronized Response agreementPage(String contractId) {
        for (JsonObject m : list("members")) {
            for (JsonElement e : m.getAsJsonArray("signs")) {
                JsonObject sign = e.getAsJsonObject();
                if (str(sign, "contractId").equals(contractId)) {
                    return html(str(sign, "agreementType").equals("1") ? "业务合同" : "代办协议",
                            "<p>合同编号：" + esc(contractId) + "</p><p>甲方：" + esc(str(sign, "merchantName")) + "</p><p>乙方："
                                    + esc(str(m, "memberName")) + "</p><p>签署状态：" + (str(sign, "signStatus").equals("1") ? "已签署" : "未签署") + "</p>");
                }
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such agreement: " + contractId);
    }

    private Response file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such file: " + name);
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(name), new ByteArrayInputStream(bytes), bytes.length);
    }

    /** Keeps the uploaded part "file" under a new name and gives that name, or null without one. */
    private String store(Map<String, String> uploads, Map<String, String> p) throws IOException {
        if (uploads.get("file") == null) return null;
        String original = p.getOrDefault("file", "");
        String ext = original.matches(".*\\.[A-Za-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, Files.readAllBytes(Paths.get(uploads.get("file"))));
        return name;
    }

    /** A centre task with its industry names (and first-level industry id) taken from the tree. */
    private JsonObject task(JsonObject task) {
        JsonObject o = task.deepCopy();
        for (JsonObject industry : list("industries")) {
            for (JsonElement child : industry.getAsJsonArray("children")) {
                if (str(child.getAsJsonObject(), "id").equals(str(task, "twoIndustryId"))) {
                    o.addProperty("industryId", str(industry, "id"));
                    o.addProperty("industryName", str(industry, "text"));
                    o.addProperty("twoIndustryName", str(child.getAsJsonObject(), "text"));
                }
            }
        }
        return o;
    }

    /** A taken task: its centre task's fields, overlaid with the member's own (statuses, report...). */
    private JsonObject taken(JsonObject taken) {
        JsonObject o = task(find("tasks", "id", str(taken, "taskId")));
        for (Map.Entry<String, JsonElement> e : taken.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("childTaskId", str(taken, "taskId"));
        return o;
    }

    private JsonObject mine(String memberId, String taskMemberId) {
        JsonObject taken = find("memberTasks", "taskMemberId", taskMemberId);
        return taken != null && str(taken, "memberId").equals(memberId) ? taken : null;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int pageNo = Math.max(1, number(p.get("pageNo"), 1)), pageSize = Math.max(1, number(p.get("pageSize"), 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) records.add(all.get(i));
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", all.size());
        result.addProperty("size", pageSize);
        result.addProperty("current", pageNo);
        result.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return result;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (value != null && str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static JsonObject pick(JsonObject m, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.add(key, m.has(key) ? m.get(key) : JsonNull.INSTANCE);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String q(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private String base() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** A copy in which the stand-in's own paths (/files/..., /agreements/..., comma lists of them) are absolute URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsString().matches("(/(files|agreements)/[^,]*,?)+")) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|,)/", "$1" + base() + "/"));
        }
        return e;
    }

    private void addSampleImages(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> addSampleImages(x.getValue()));
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::addSampleImages);
        if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                if (s.startsWith("/files/") && s.endsWith(".png")) files.put(s.substring(7), PNG);
            }
        }
    }

    private Response ok(JsonElement result) {
        return envelope(true, 200, "操作成功", absolute(result));
    }

    private Response fail(String message) {
        return envelope(false, 500, message, JsonNull.INSTANCE);
    }

    private Response envelope(boolean success, int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("result", result);
        return json(Response.Status.OK, o);
    }

    private Response json(Response.IStatus status, JsonObject o) {
        return newFixedLengthResponse(status, "application/json; charset=UTF-8", gson.toJson(o));
    }

    private static Response html(String title, String body) {
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF showing text, padded with an unreferenced stream of padding bytes. */
    private static byte[] pdf(String text, int padding) {
        String content = "BT /F1 20 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + padding + " >>\nstream\n" + "% padding\n".repeat(padding / 10 + 1).substring(0, padding) + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
