package com.huawei.shop.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the shop back-end server, which can't be had: a small HTTP server on 127.0.0.1 with an
 * in-memory store seeded from shop-seed.json. It serves the shop's CCP operations (path part after
 * "services/dispatch/secured/ccp/EN", a trailing "/1" dropped) in the envelope ShopHttpClient reads
 * ({returnCode "1"|"0", returnMessage, result}) or, for the rights and stock services, {header, body};
 * plus the version check, the document store (EDM), client log uploads, big-data logs and statistics.
 */
public class ShopServer {

    public static final int DEFAULT_PORT = 18080;

    private static final String CCP = "/services/dispatch/secured/ccp/EN";
    // status codes as the app's detail screens name them (CloseOrderInfoFragment's nodes)
    private static final String CLOSED = "5";
    private static final String IN_REPAIR = "100000009";
    private static final Set<String> NOT_FILTERS = new HashSet<String>(Arrays.asList(
            "langId", "timespan", "validate", "token", "pageSize", "curPage", "beginRow", "endRow", "langType", "countryCode",
            "startDate", "endDate", "isEqual", "bussType", "typeFlag"));
    private static final Gson GSON = new Gson();
    private static ShopServer running;

    /** A file or body the server received, with the request headers (names lower-case). */
    public static class Upload {
        public final Map<String, String> headers;
        public final String fileName;
        public final byte[] bytes;

        Upload(Map<String, String> headers, String fileName, byte[] bytes) {
            this.headers = headers;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, byte[]> documents = new HashMap<String, byte[]>();
    private final Set<String> edmTokens = new HashSet<String>();
    private final Set<String> bigDataTokens = new HashSet<String>();
    private final List<Upload> logUploads = new ArrayList<Upload>();
    private final List<Upload> bigDataUploads = new ArrayList<Upload>();
    private final List<byte[]> statPosts = new ArrayList<byte[]>();
    private final Map<String, Handler> ops = new HashMap<String, Handler>();
    private final Map<String, Handler> tails = new LinkedHashMap<String, Handler>();
    private int serial = 1000;

    private ShopServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    list.add(r.getAsJsonObject());
                }
                store.put(e.getKey(), list);
            }
        }
        for (JsonObject sr : kind("incident")) {
            String status = str(sr, "statusCode");
            if (!str(sr, "repairNo").isEmpty()) {
                setStatus(sr, "100000002", "system");  // a repair starts with its accept-in node
            }
            setStatus(sr, status, "system");
        }
        for (JsonObject doc : kind("document")) {
            documents.put(str(doc, "docId"), str(doc, "text").getBytes(StandardCharsets.UTF_8));
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ---------------------------------------------------------------- start, stop, inspection

    public static synchronized ShopServer start() throws IOException {
        if (running == null) {
            running = new ShopServer(configuredPort());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start();
        System.out.println("ShopServer listening on http://127.0.0.1:" + server.port());
    }

    /** The port of proxy_url in container.properties (classpath or module assets), else 18080. */
    public static int configuredPort() {
        Properties p = new Properties();
        String[] files = {"001_huawei/src/main/assets/container.properties", "src/main/assets/container.properties",
                "../001_huawei/src/main/assets/container.properties"};
        try {
            InputStream in = ShopServer.class.getResourceAsStream("/assets/container.properties");
            for (int i = 0; in == null && i < files.length; i++) {
                if (new File(files[i]).isFile()) {
                    in = new FileInputStream(files[i]);
                }
            }
            if (in != null) {
                p.load(in);
                in.close();
                int port = URI.create(p.getProperty("proxy_url", "").trim()).getPort();
                return port > 0 ? port : DEFAULT_PORT;
            }
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("ShopServer: container.properties unreadable, port " + DEFAULT_PORT + ": " + e);
        }
        return DEFAULT_PORT;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live records of a kind (the seed's top-level names: account, incident, device, ...). */
    public synchronized List<JsonObject> records(String kind) {
        return kind(kind);
    }

    /** The live record of a kind whose field equals value, or null. */
    public synchronized JsonObject record(String kind, String field, String value) {
        return find(kind, field, value);
    }

    public synchronized byte[] document(String docId) {
        return documents.get(docId);
    }

    public synchronized List<Upload> logUploads() {
        return new ArrayList<Upload>(logUploads);
    }

    public synchronized List<Upload> bigDataUploads() {
        return new ArrayList<Upload>(bigDataUploads);
    }

    /** The decoded bytes (protobuf Batch) of each statistics post. */
    public synchronized List<byte[]> statPosts() {
        return new ArrayList<byte[]>(statPosts);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // sign-in data, basic data
        ops.put("/base/getUserInfo", r -> {
            JsonObject a = find("account", "uniportalAccount", r.p("uniportAccount"));
            if (a == null) {
                return fail("no such user: " + r.p("uniportAccount"));
            }
            return ok(a);
        });
        ops.put("/base/getCountry", list("country", "countryList"));
        ops.put("/base/getProvinceAndCity", list("province", "provinceList"));
        ops.put("/base/getGiveuprepairreason", list("giveupReason", "reasonList"));
        ops.put("/base/getScsentencestate", list("sentenceState", "sentenceStateList"));
        ops.put("/base/getScsentencestateAndRepairplan", list("sentenceState", "sentencestateList"));
        ops.put("/base/getProductModel", list("series", "seriesList"));
        ops.put("/base/getSrCategoryAndType", list("srCategory", "typeList"));
        ops.put("/base/getFastrepairResult", list("fastrepairResult", "fastrepairResultList"));
        ops.put("/base/getUserFaultType", list("faultType", "faultTypeList"));
        ops.put("/base/getSolution", list("solution", "solutionList"));
        ops.put("/base/getChargeType", list("chargeType", "chargeTypeList"));
        ops.put("/base/getBussinessType", list("bussType", "bussTypeList"));
        ops.put("/base/getGiftSettment", list("giftSettlement", "giftList"));
        ops.put("/base/getRequirementtype", list("requirementType", "giftList"));
        ops.put("/partner/getEngineers", scoped(list("engineer", "engineerList")));
        ops.put("/partner/getClerk", scoped(list("clerk", "clerkList")));
        ops.put("/base/getSoaToken", r -> {
            String token = UUID.randomUUID().toString();
            edmTokens.add(token);
            return ok(obj("token", token));
        });

        // products, parts, stock, prices
        ops.put("/base/getMaterial", r -> {
            String info = r.p("materialInfo").toLowerCase();
            List<JsonObject> l = filter(kind("material"), r, m -> str(m, "materialCode").toLowerCase().contains(info)
                    || str(m, "materialDesc").toLowerCase().contains(info), "materialInfo=");
            return ok(obj("materialList", arr(l)));
        });
        ops.put("/base/getProductItem", list("material", "materialList"));
        ops.put("/base/getProductDescByItemCode", detail("material", "materialCode", "materialCode"));
        ops.put("/base/getProductModelByMaterial", r -> {
            JsonObject m = find("material", "materialCode", r.p("materialCode"));
            if (m == null) {
                return fail("no such material: " + r.p("materialCode"));
            }
            JsonArray models = new JsonArray();
            for (JsonElement code : m.getAsJsonArray("productModel")) {
                models.add(obj("productModel", code.getAsString()));
            }
            // this caller reads the HTTP status and the list under result
            return ok(models);
        });
        ops.put("/cspm/getItemPrice", r -> raw(filter(kind("price"), r, null)));
        ops.put("/cspm/findPointStockWebService", r -> {
            final Set<String> items = new HashSet<String>(Arrays.asList(r.p("itemNo").split(",")));
            List<JsonObject> l = filter(kind("stock"), r, s -> items.contains(str(s, "itemNo")), "itemNo=");
            int from = Math.max(1, r.i("beginRow", 1)) - 1;
            int to = Math.min(l.size(), r.i("endRow", l.size()));
            return raw(from < to ? l.subList(from, to) : Collections.<JsonObject>emptyList());
        });

        // devices and rights
        ops.put("/rights/base", rights("snimei", null));
        ops.put("/rights/baseBySN", rights("sn", null));
        ops.put("/rights/baseByImei", rights("imei", null));
        ops.put("/rights/getCanGrantRightList", rights("ownerId", "canGrant"));
        ops.put("/rights/getDeviceCanUseRightInfo", rights("sn", "canUse"));
        ops.put("/rights/list", r -> {
            JsonObject d = device(r.p("snimei"));
            JsonObject body = new JsonObject();
            body.add("deviceValueBalan", d == null ? new JsonArray() : d.get("valueBalance"));
            body.add("deviceBaseEquity", d == null ? new JsonArray() : d.get("baseEquity"));
            return rawReply(d == null ? "2001 no device" : "1000 success", body);
        });
        ops.put("/rights/saveDeviceRightPresented", r -> {
            JsonObject d = device(r.p("ownerId"));
            JsonObject right = null;
            for (JsonElement g : d == null ? new JsonArray() : d.getAsJsonArray("canGrant")) {
                if (str(g.getAsJsonObject(), "privilegeId").equals(r.p("privilegeId"))) {
                    right = g.getAsJsonObject();
                }
            }
            int count = right == null ? 0 : Integer.parseInt(str(right, "count"));
            int wanted = r.i("count", 1);
            if (right == null || count < wanted) {
                return rawReply("2002 right not available", new JsonObject());
            }
            right.addProperty("count", String.valueOf(count - wanted));
            JsonObject body = new JsonObject();
            body.addProperty("privilegeName", str(right, "privilegeName"));
            body.addProperty("appDesc", str(right, "appDesc"));
            body.addProperty("ownerId", r.p("ownerId"));
            body.addProperty("productNo", str(d, "itemCode"));
            body.addProperty("startDate", now().substring(0, 10));
            body.addProperty("endDate", str(d, "warrEndDate"));
            body.addProperty("warrantyCountryCode", str(right, "countryCode"));
            body.addProperty("initialQTY", count);
            body.addProperty("remainQTY", count - wanted);
            return rawReply("1000 success", body);
        });

        // customers, reservations, trades, numbering
        ops.put("/customer/getContactInfo", list("customer", null, "mobilePhone=telePhone1"));
        ops.put("/customer/getCloudInfo", detail("customer", "mobilePhone", "mobilePhone"));
        ops.put("/repair/getReservation", list("reservation", null, "contactPhone=phoneNumber"));
        ops.put("/tradesRecord/search", list("trade", null));
        ops.put("/numbering/getNumberingInfo", detail("numbering", "numberingNo", "numberingNo"));
        ops.put("/numbering/createNumbering", r -> {
            JsonObject n = r.body.deepCopy();
            String no = "N" + next();
            n.addProperty("hw_name", no);
            n.addProperty("numberingNo", no);
            n.addProperty("hw_id", "NB" + no);
            n.addProperty("statuscode", "1");
            n.addProperty("mobilePhone", r.p("hw_mobile"));
            n.addProperty("contactName", r.p("hw_contact"));
            kind("numbering").add(n);
            return ok(pick(n, "hw_id", "statuscode", "hw_name"));
        });

        // service requests: lists, details, history
        ops.put("/incident/getIncidentAndRepairList", r -> {
            JsonObject type = find("searchType", "number", r.p("searchType"));
            if (type == null) {
                return fail("unknown search type: " + r.p("searchType"));
            }
            final String field = str(type, "field");
            final String value = r.p("value");
            return page(r, "complainList", filter(kind("incident"), r, sr -> value.equalsIgnoreCase(str(sr, field)), "searchType=", "value="));
        });
        ops.put("/incident/getIncidentForShopKeeperInfo", r -> pagedIncidents(r, "partnerCode"));
        ops.put("/incident/getIncidentForClerkInfo", r -> pagedIncidents(r, "partnerCode"));
        ops.put("/incident/getMyIncidentList", r -> pagedIncidents(r, "ownerId"));
        ops.put("/incident/getMyIncidentStatusList", list("incidentStatus", null));
        ops.put("/incident/getIncidentHistory", list("incident", "srHistList", "mobileNo=contactPhoneNum"));
        ops.put("/repair/getRepairHistoryBySN", r -> ok(obj("repairHislist",
                arr(filter(kind("incident"), r, sr -> !str(sr, "repairNo").isEmpty())))));
        ops.put("/repair/getInvoiceInfo", list("incident", "invoiceList"));
        ops.put("/tcs/repair", r -> {
            final String input = r.p("inputstr");
            JsonObject body = new JsonObject();
            body.addProperty("returnCode", 0);
            body.add("repair", arr(filter(kind("tcsRepair"), r, t -> input.equalsIgnoreCase(str(t, "imei"))
                    || input.equalsIgnoreCase(str(t, "sn")), "inputstr=", "type=")));
            return json(200, body);
        });
        ops.put("/incident/getIncidentDetail", r -> {
            JsonObject sr = find("incident", "srNo", r.p("srNo"));
            return sr == null ? fail("no service request " + r.p("srNo")) : ok(incidentDetail(sr));
        });
        ops.put("/incident/getFreegiftandRightList", list("freegift", "giftList"));

        // service requests: submits and updates
        ops.put("/incident/createIncident", r -> {
            JsonObject sr = newIncident(r, "100000035");
            sr.addProperty("srCategory", r.p("srCategoryCode"));
            sr.addProperty("srType", r.p("srTypeCode"));
            sr.addProperty("srsubType", r.p("srsubTypeCode"));
            sr.addProperty("productSeries", r.p("productSeriesCode"));
            sr.addProperty("productModel", r.p("productModelCode"));
            return ok(pick(sr, "srNo"));
        });
        ops.put("/repair/createAcceptIncident", r -> {
            boolean giveUp = "100000001".equals(r.p("continueOrGiveUp"));
            JsonObject sr = newIncident(r, "100000002");
            setStatus(sr, giveUp ? "100000010" : "100000008", str(sr, "ownerId"));
            sr.addProperty("repairNo", "RP" + str(sr, "srNo").substring(2));
            sr.addProperty("srCategory", r.p("srcategoryCode"));
            JsonObject category = find("srCategory", "srCategoryCode", r.p("srcategoryCode"));
            sr.addProperty("srType", category == null ? "" : str(category, "srtypeCode"));  // the type its category names
            sr.addProperty("feedbackdes", r.p("feedbackDesc"));
            // the repair order the connect page reads: not quoted yet, judged as at intake
            JsonObject repair = obj("hw_name", str(sr, "repairNo"));
            repair.addProperty("hw_repairid", str(sr, "repairNo"));
            repair.addProperty("hw_quotewithtax", "0");
            repair.addProperty("hw_favorablequotewithtax", "0");
            repair.addProperty("hw_agreedfee", 0);
            repair.addProperty("hw_finalsentencestateCode", r.p("sentencestate"));
            sr.add("repair", repair);
            JsonObject res = pick(sr, "srNo", "incidentId");
            res.addProperty("isGiveUp", giveUp);
            return ok(res);
        });
        ops.put("/incident/close", update("srNo", r -> CLOSED));
        ops.put("/incident/submit", update("srNo", r -> isTrue(r.p("isClose")) ? "100000040" : null));
        ops.put("/repair/communicationConfirm", update("repairNo",
                r -> "100000000".equals(r.p("repairconfirmresult")) ? "100000010" : IN_REPAIR));
        ops.put("/repair/pickUp", update("repairNo", r -> CLOSED));
        ops.put("/repair/turnRepair", update("repairNo", r -> IN_REPAIR));
        ops.put("/repair/saveGrab", r -> {
            JsonObject sr = find("incident", "repairNo", r.p("repairNo"));
            if (sr == null) {
                return fail("no repair order " + r.p("repairNo"));
            }
            String when = r.p("createdon").isEmpty() ? now() : r.p("createdon");
            JsonObject n = new JsonObject();
            n.addProperty("repairNo", r.p("repairNo"));
            n.addProperty("hw_grabname", r.p("name"));
            n.addProperty("hw_receivephone", r.p("receivePhone"));
            n.addProperty("hw_noticetype", r.p("noticeType"));
            n.addProperty("hw_noticecontent", r.p("noticeContent"));
            n.addProperty("createdon", when);
            kind("grabnotice").add(n);
            if ("100000001".equals(r.p("noticeType"))) {
                JsonObject sms = new JsonObject();
                sms.addProperty("repairNo", r.p("repairNo"));
                sms.addProperty("noticeContext", r.p("noticeContent"));
                sms.addProperty("submitDate", when);
                kind("sms").add(sms);
            }
            return ok(pick(sr, "srNo", "repairNo"));
        });
        ops.put("/sms/getSmsInfo", list("sms", "smsList"));
        ops.put("/incident/createFreegift", r -> addGift(r, "gift"));
        ops.put("/incident/createRightpresented", r -> addGift(r, "right"));

        // print pages and privacy statement
        ops.put("/print/getServiceHtml", r -> printPage(r, "Service sheet"));
        ops.put("/print/getDetectionHtml", r -> printPage(r, "Detection report"));
        ops.put("/print/getMaintainHtml", r -> printPage(r, "Repair report"));
        ops.put("/print/getPrivacyHtml", r -> {
            JsonObject p = kind("privacy").get(0);
            return new Reply(200, "text/html;charset=UTF-8", ("<html><body><h3>" + str(p, "title") + "</h3><p>"
                    + str(p, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        // dashboards
        ops.put("/dashboard/getPartnerWaitingCount", r -> count(r, sr -> "100000008".equals(str(sr, "statusCode"))));
        ops.put("/dashboard/getSendRepairForAcceptCount", r -> count(r, sr -> IN_REPAIR.equals(str(sr, "statusCode"))));
        ops.put("/dashboard/getReservationCount", r -> ok(obj("count", new JsonPrimitive(
                filter(kind("reservation"), r, x -> r.user == null || str(x, "partnerCode").equals(str(r.user, "partnerCode"))).size()))));
        ops.put("/dashboard/getScoperationChart", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject st : kind("incidentStatus")) {
                JsonObject row = pick(st, "statusCode", "statusName");
                row.addProperty("count", inPeriod(r, sr -> str(sr, "statusCode").equals(str(st, "statusCode"))).size());
                rows.add(row);
            }
            return ok(obj("statusList", rows));
        });
        ops.put("/dashboard/getRepairedSrInfo", r -> byDay(r, sr -> CLOSED.equals(str(sr, "statusCode"))));
        ops.put("/dashboard/getRepairingSrInfo", r -> byDay(r, sr -> !CLOSED.equals(str(sr, "statusCode"))));
        ops.put("/dashboard/getAcceptorChart", r -> {
            boolean engineers = "2".equals(r.p("typeFlag"));
            Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
            for (JsonObject sr : inPeriod(r, sr -> true)) {
                String who = str(sr, engineers ? "engineerId" : "ownerId");
                if (!who.isEmpty()) {
                    counts.put(who, counts.containsKey(who) ? counts.get(who) + 1 : 1);
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject person = engineers ? find("engineer", "engineerId", e.getKey()) : find("account", "uniportalAccount", e.getKey());
                JsonObject row = obj("id", e.getKey());
                row.addProperty("name", person == null ? e.getKey() : str(person, engineers ? "engineerName" : "fullName"));
                row.addProperty("count", e.getValue());
                rows.add(row);
            }
            return ok(obj("memberList", rows));
        });
        ops.put("/dashboard/getTatChart", this::tatChart);
        ops.put("/repair/getTatChart", this::tatChart);
        ops.put("/dashboard/getTattrendList", r -> tatList(r, false));
        ops.put("/dashboard/getTattargetList", r -> tatList(r, true));

        // log of uploaded files (docId of the document store)
        ops.put("/BASIC/upFileLog", r -> {
            if (!documents.containsKey(r.p("docId"))) {
                return fail("unknown document " + r.p("docId"));
            }
            JsonObject log = r.body.deepCopy();
            log.addProperty("id", "FL" + next());
            log.addProperty("createdon", now());
            kind("fileLog").add(log);
            return ok(pick(log, "id"));
        });

        // outside the CCP services (matched by path part)
        tails.put("/bundleVersion/checkUpdate", this::checkUpdate);
        tails.put("/downLoad/bundleByName/", r -> {
            String name = r.path.replaceAll(".*/bundleByName/([^/]+).*", "$1");
            JsonObject b = find("bundle", "bundleName", name);
            byte[] apk = b == null ? null : documents.get(str(b, "docId"));
            return apk == null ? json(404, obj("message", "no package for " + name)) : new Reply(200, "application/octet-stream", apk);
        });
        tails.put("/edm/upload", r -> {
            if (!edmTokens.contains(r.tokenHeaderOr("token"))) {
                return json(401, obj("errorMessage", "invalid token"));
            }
            Upload up = r.upload();
            String docId = "DOC" + next();
            documents.put(docId, up.bytes);
            JsonObject res = obj("docId", docId);
            res.addProperty("docVersion", "V1");
            res.addProperty("serverName", r.p("serverName"));
            res.addProperty("fileName", up.fileName);
            return json(200, res);
        });
        tails.put("/edm/download", r -> {
            if (!edmTokens.contains(r.tokenHeaderOr("token"))) {
                return json(401, obj("errorMessage", "invalid token"));
            }
            byte[] doc = documents.get(r.p("docId"));
            return doc == null ? json(404, obj("errorMessage", "no document " + r.p("docId")))
                    : new Reply(200, "application/octet-stream", doc);
        });
        tails.put("/fg/ClientLog", r -> {
            Upload up = r.upload();
            if (up.bytes.length == 0) {
                JsonObject res = obj("errorCode", "1");
                res.addProperty("errorMessage", "empty file");
                return json(200, res);
            }
            logUploads.add(up);
            JsonObject res = obj("errorCode", "0");
            res.addProperty("errorMessage", "");
            return json(200, res);
        });
        tails.put("/bigdata/token", r -> {
            for (JsonObject app : kind("bigDataApp")) {
                if (str(app, "appId").equals(r.header("APP-ID")) && str(app, "credential").equals(r.header("CREDENTIAL"))) {
                    String token = UUID.randomUUID().toString();
                    bigDataTokens.add(token);
                    return new Reply(200, "text/plain", token.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new Reply(401, "text/plain", "unknown app".getBytes(StandardCharsets.UTF_8));
        });
        tails.put("/bigdata/upload", r -> {
            JsonObject res = new JsonObject();
            boolean known = bigDataTokens.contains(r.header("TOKEN"));
            if (known) {
                bigDataUploads.add(r.upload());
            }
            res.addProperty("c", known ? "0" : "1");
            res.addProperty("m", known ? "normal" : "invalid token");
            return json(200, res);
        });
        tails.put("/hwa/stat", r -> {
            byte[] batch;
            try {
                // content is Base64 of the Base64 text of the Batch (StatPoster encodes the text it is given)
                byte[] text = Base64.getDecoder().decode(r.p("content").replaceAll("\\s", ""));
                batch = Base64.getDecoder().decode(new String(text, StandardCharsets.US_ASCII));
            } catch (IllegalArgumentException e) {
                batch = new byte[0];
            }
            if (batch.length == 0) {
                return new Reply(400, "text/plain", "bad content".getBytes(StandardCharsets.UTF_8));
            }
            statPosts.add(batch);
            return new Reply(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---------------------------------------------------------------- generic handlers

    /** Records of a kind filtered by the request's fields; the result is {key: [...]} or, with no key, the array. */
    private Handler list(final String kind, final String key, final String... alias) {
        return r -> {
            JsonArray a = arr(filter(kind(kind), r, null, alias));
            return ok(key == null ? a : obj(key, a));
        };
    }

    /** Limits a list to the signed-in user's partner. */
    private Handler scoped(final Handler h) {
        return r -> {
            if (r.user == null) {
                return fail("not signed in");
            }
            r.q.put("partnerCode", str(r.user, "partnerCode"));
            return h.handle(r);
        };
    }

    private Handler detail(final String kind, final String param, final String field) {
        return r -> {
            JsonObject rec = find(kind, field, r.p(param));
            return rec == null ? fail("no " + kind + " " + r.p(param)) : ok(rec);
        };
    }

    private Handler rights(final String param, final String sub) {
        return r -> {
            JsonObject d = device(r.p(param));
            JsonArray body = new JsonArray();
            if (d != null && sub != null) {
                body = d.getAsJsonArray(sub);
            } else if (d != null) {
                JsonObject base = d.deepCopy();
                for (String s : new String[] {"baseEquity", "valueBalance", "canGrant", "canUse"}) {
                    base.remove(s);
                }
                body.add(base);
            }
            return rawReply(d == null ? "2001 no device" : "1000 success", body);
        };
    }

    private interface Status {
        String of(Req r);
    }

    /**
     * Merges the posted fields into the request found by its number (the complaint's "SN" is its sn); a
     * handling text (soluctionDesc, attachment edocId) becomes a processing step; the status follows the operation.
     */
    private Handler update(final String field, final Status status) {
        return r -> {
            JsonObject sr = find("incident", field, r.p(field));
            if (sr == null) {
                return fail("no service request " + r.p(field));
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!e.getKey().equals("statusCode")) {
                    sr.add(e.getKey().equals("SN") ? "sn" : e.getKey(), e.getValue());
                }
            }
            if (!r.p("soluctionDesc").isEmpty()) {
                JsonObject step = obj("description", r.p("soluctionDesc"));
                step.addProperty("hw_attachedid", r.p("edocId"));
                step.addProperty("createdby", str(r.user, "fullName"));
                step.addProperty("rolename", str(r.user, "roleName"));
                step.addProperty("createdon", now());
                JsonArray steps = sr.has("solutions") ? sr.getAsJsonArray("solutions") : new JsonArray();
                steps.add(step);
                sr.add("solutions", steps);
            }
            if (!r.p("receptionist").isEmpty()) {
                sr.addProperty("ownerId", r.p("receptionist"));
            }
            String next = status.of(r);
            if (next != null) {
                setStatus(sr, next, r.user == null ? "" : str(r.user, "uniportalAccount"));
            }
            return ok(pick(sr, "srNo", "repairNo", "statusCode"));
        };
    }

    private Reply pagedIncidents(Req r, String scope) {
        if (r.user == null) {
            return fail("not signed in");
        }
        final String mine = str(r.user, "ownerId".equals(scope) ? "uniportalAccount" : "partnerCode");
        return page(r, "complainList", filter(kind("incident"), r, sr -> mine.equals(str(sr, scope))));
    }

    private Reply page(Req r, String key, List<JsonObject> all) {
        JsonObject res = obj(key, new JsonArray());
        res.add("pagerVo", pageOf(r, all, res.getAsJsonArray(key)));
        for (JsonElement row : res.getAsJsonArray(key)) {
            // the rows' names from the codes last stored, as incidentDetail names them
            JsonObject o = row.getAsJsonObject();
            name(o, "srtypeName", "srCategory", "srtypeCode", str(o, "srType"), "srtypeName");
            name(o, "productModelName", "series", "productModelCode", str(o, "productModel"), "productModelName");
        }
        return ok(res);
    }

    /** Adds the request's page (pageSize, curPage) of all to into and returns the pager. */
    private static JsonObject pageOf(Req r, List<JsonObject> all, JsonArray into) {
        int size = Math.max(1, r.i("pageSize", 20));
        int cur = Math.max(1, r.i("curPage", 1));
        int from = Math.min(all.size(), (cur - 1) * size);
        into.addAll(arr(all.subList(from, Math.min(all.size(), from + size))));
        JsonObject pager = new JsonObject();
        pager.addProperty("totalRecords", all.size());
        pager.addProperty("pageSize", size);
        pager.addProperty("totalPages", (all.size() + size - 1) / size);
        pager.addProperty("curPage", cur);
        return pager;
    }

    // ---------------------------------------------------------------- service requests

    private JsonObject newIncident(Req r, String status) {
        JsonObject sr = r.body.deepCopy();
        String no = String.valueOf(next());
        sr.addProperty("srNo", "SR" + no);
        sr.addProperty("incidentId", "I" + no);
        sr.addProperty("repairNo", "");
        sr.addProperty("contactPhoneNum", r.p("contactPhone"));
        sr.addProperty("createdon", now());
        sr.addProperty("acceptTime", now());
        sr.addProperty("onlineFlag", true);
        if (r.user != null) {
            sr.addProperty("ownerId", str(r.user, "uniportalAccount"));
            sr.addProperty("partnerCode", str(r.user, "partnerCode"));
            sr.addProperty("partnerName", str(r.user, "partnerName"));
        }
        setStatus(sr, status, r.user == null ? "" : str(r.user, "uniportalAccount"));
        kind("incident").add(sr);
        return sr;
    }

    private void setStatus(JsonObject sr, String code, String by) {
        JsonObject st = find("incidentStatus", "statusCode", code);
        String name = st == null ? code : str(st, "statusName");
        sr.addProperty("statusCode", code);
        sr.addProperty("statusCodeName", name);
        sr.addProperty("statusCodeDesc", name);
        JsonArray log = sr.has("statusLog") ? sr.getAsJsonArray("statusLog") : new JsonArray();
        JsonObject entry = obj("hw_sr", str(sr, "srNo"));
        entry.addProperty("hw_status", name);
        entry.addProperty("statuscode", code);
        entry.addProperty("createdon", sr.has("statusLog") || !sr.has("createdon") ? now() : str(sr, "createdon"));
        entry.addProperty("createdby", by);
        log.add(entry);
        sr.add("statusLog", log);
        if (CLOSED.equals(code)) {
            sr.addProperty("closetime", str(entry, "createdon"));
        }
    }

    /**
     * IncidentDetailBean's lists, computed from the request as last stored (under the names the app sends) and the
     * records that name it; the name of a code comes from the basic data, else the name stored with the request.
     */
    private JsonObject incidentDetail(JsonObject sr) {
        JsonObject info = new JsonObject();
        String[][] map = {{"title", "srNo"}, {"incidentid", "incidentId"}, {"description", "description"}, {"hw_feedbackdes", "feedbackdes"},
                {"hw_contactname", "contactName"}, {"hw_contactphonenum", "contactPhoneNum"}, {"hw_imei", "imei"}, {"productserialnumber", "sn"},
                {"hw_productseriescode", "productSeries"}, {"hw_producttypecode", "productModel"}, {"hw_producttype", "productModelName"},
                {"materialCode", "productDesc"}, {"hw_productdesc", "productDesc"}, {"hw_invoiceno", "invoiceNo"}, {"hw_srcategory", "srCategory"},
                {"hw_repair", "repairNo"}, {"hw_voice", "voice"}, {"hw_faulttype1", "faultType1"}, {"hw_faulttype2", "faultType2"},
                {"hw_faulttype3", "faultType3"}, {"hw_productseries", "productSeriesName"}, {"provinceName", "provinceName"},
                {"provinceCode", "provinceCode"}, {"cityName", "cityName"}, {"cityCode", "cityCode"}, {"hw_srtype", "srtypeName"},
                {"hw_srsubtype", "srsubTypeName"}, {"hw_warrantystat", "warrantyStat"}, {"hw_sentencestate", "sentencestate"},
                {"hw_purchasedate", "purchaseDate"}, {"hw_apperaranceremark", "apperaranceRemark"}, {"hw_remark", "remark"},
                {"hw_numberinginfo", "numberingNo"}, {"prioritycode", "priorityCode"}, {"caseorigincode", "caseOriginCode"},
                {"hw_memberlevel", "memberLevel"}, {"hw_cloudaccount", "cloudAccount"}, {"hw_sendername", "sendName"},
                {"hw_sendernum", "senderNum"}, {"hw_giveuprepairdesc", "giveupRepairDesc"}, {"hw_closetime", "closetime"}};
        for (String[] m : map) {
            info.addProperty(m[0], str(sr, m[1]));
        }
        info.addProperty("hw_genderCode", number(str(sr, "genderCode")));
        info.addProperty("hw_hasparts", isTrue(str(sr, "hasParts")));
        // accept-incident code 100000001 = give up (that request goes straight to pickup)
        info.addProperty("hw_continueorgiveup", !"100000001".equals(str(sr, "continueOrGiveUp")));
        name(info, "hw_productseries", "series", "productserieCode", str(sr, "productSeries"), "productserieName");
        name(info, "hw_producttype", "series", "productModelCode", str(sr, "productModel"), "productModelName");
        name(info, "hw_productdesc", "material", "materialCode", str(sr, "productDesc"), "materialDesc");
        name(info, "hw_srtype", "srCategory", "srtypeCode", str(sr, "srType"), "srtypeName");
        name(info, "hw_srsubtype", "srCategory", "srsubtypeCode", str(sr, "srsubType"), "srsubtypeName");
        name(info, "provinceName", "province", "provinceCode", str(sr, "provinceCode"), "provinceName");
        name(info, "cityName", "province", "cityCode", str(sr, "cityCode"), "cityName");
        name(info, "hw_sentencestate", "sentenceState", "sentencestateCode", str(sr, "sentencestate"), "sentencestateName");
        for (int i = 1; i <= 3; i++) {
            name(info, "hw_faulttype" + i, "faultType", "faulttypeCode", str(sr, "faultType" + i), "faulttypeName");
        }
        JsonObject d = new JsonObject();
        d.add("incidentInfo", arr(Collections.singletonList(info)));
        d.add("incidentStatus", sr.get("statusLog"));
        d.add("srprocesslog", sr.get("statusLog"));
        d.add("freegift", arr(filter(kind("freegift"), null, g -> str(g, "srNo").equals(str(sr, "srNo")))));
        d.add("reservation", arr(filter(kind("reservation"), null, x -> str(x, "srNo").equals(str(sr, "srNo")))));
        d.add("grabnotice", arr(filter(kind("grabnotice"), null, x -> !str(sr, "repairNo").isEmpty()
                && str(x, "repairNo").equals(str(sr, "repairNo")))));
        d.add("contactInfo", arr(filter(kind("customer"), null, c -> str(c, "mobilePhone").equals(str(sr, "contactPhoneNum")))));
        d.add("incidentSolution", sr.has("solutions") ? sr.get("solutions") : new JsonArray());
        JsonArray repair = new JsonArray();
        if (sr.has("repair")) {
            // the repair order with what the connect page stored since
            JsonObject rep = sr.getAsJsonObject("repair").deepCopy();
            String[][] stored = {{"hw_chargetypeCode", "chargeTypeCode"}, {"hw_agreedfee", "agreedfee"}, {"hw_ischarged", "ischarged"},
                    {"hw_grabmethod", "grabMethod"}, {"hw_remark", "remark"}, {"hw_finalrepairsolutionCode", "finalrepairSolution"},
                    {"hw_finalsentencestateCode", "finalSentencestate"}, {"hw_postname", "postName"}, {"hw_postphone", "postphone"},
                    {"hw_grabaddr", "grabAddr"}};
            for (String[] m : stored) {
                if (sr.has(m[1])) {
                    rep.add(m[0], sr.get(m[1]));
                }
            }
            if (sr.has("repairconfirmresult")) {
                rep.addProperty("hw_isContinueRepair", !"100000000".equals(str(sr, "repairconfirmresult")));
            }
            name(rep, "hw_chargetype", "chargeType", "chargeTypeCode", str(rep, "hw_chargetypeCode"), "chargeTypeName");
            name(rep, "hw_finalrepairsolution", "solution", "repairPlanCode", str(rep, "hw_finalrepairsolutionCode"), "repairPlanName");
            name(rep, "hw_finalsentencestate", "sentenceState", "sentencestateCode", str(rep, "hw_finalsentencestateCode"), "sentencestateName");
            name(rep, "hw_giveuprepairreasonName", "giveupReason", "reasonId", str(sr, "giveuprepairReason"), "reasonName");
            repair.add(rep);
        }
        d.add("repair", repair);
        d.add("repairitem", sr.has("repairitem") ? sr.get("repairitem") : new JsonArray());
        // the estimate's items, and the repair's method (a repair always has one)
        JsonArray estimated = new JsonArray();
        for (JsonElement item : d.getAsJsonArray("repairitem")) {
            if (isTrue(str(item.getAsJsonObject(), "hw_isestimated"))) {
                estimated.add(item);
            }
        }
        d.add("repairitemEstimated", estimated);
        JsonArray methods = new JsonArray();
        if (sr.has("repair")) {
            JsonObject rep = sr.getAsJsonObject("repair");
            methods.add(str(rep, rep.has("repairmethod") ? "repairmethod" : "hw_repairsolution"));
        }
        d.add("repairMethod", methods);
        return d;
    }

    /** Sets field of to the name that a record of kind (its nested lists too) gives code under codeField, if one does. */
    private void name(JsonObject to, String field, String kind, String codeField, String code, String nameField) {
        for (JsonObject o : kind(kind)) {
            String n = code.isEmpty() ? null : named(o, codeField, code, nameField);
            if (n != null) {
                to.addProperty(field, n);
                return;
            }
        }
    }

    private static String named(JsonElement e, String codeField, String code, String nameField) {
        List<JsonElement> inner = new ArrayList<JsonElement>();
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(str(o, codeField)) && o.has(nameField)) {
                return str(o, nameField);
            }
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                inner.add(f.getValue());
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(inner::add);
        }
        for (JsonElement x : inner) {
            String n = named(x, codeField, code, nameField);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    private Reply addGift(Req r, String type) {
        if (find("incident", "srNo", r.p("srNo")) == null) {
            return fail("no service request " + r.p("srNo"));
        }
        JsonObject g = r.body.deepCopy();
        g.addProperty("giftType", type);
        g.addProperty("hw_quantity", r.p("hw_quantity"));
        g.addProperty("rolename", r.user == null ? "" : str(r.user, "roleName"));
        kind("freegift").add(g);
        return ok(pick(g, "srNo"));
    }

    private Reply printPage(Req r, String title) {
        JsonObject sr = find("incident", "srNo", r.p("srNo"));
        if (sr == null) {
            return new Reply(404, "text/html;charset=UTF-8", "<html><body>No such request</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        // the model and description as the request's detail names them
        JsonObject info = incidentDetail(sr).getAsJsonArray("incidentInfo").get(0).getAsJsonObject();
        String description = str(info, "description").isEmpty() ? str(info, "hw_feedbackdes") : str(info, "description");
        StringBuilder sb = new StringBuilder("<html><body><h3>").append(title).append(" ").append(str(sr, "srNo")).append("</h3><table>");
        String[][] rows = {{"statusCodeName", str(sr, "statusCodeName")}, {"contactName", str(sr, "contactName")},
                {"contactPhoneNum", str(sr, "contactPhoneNum")}, {"productModelName", str(info, "hw_producttype")}, {"sn", str(sr, "sn")},
                {"imei", str(sr, "imei")}, {"description", description}, {"createdon", str(sr, "createdon")}};
        for (String[] row : rows) {
            sb.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        }
        return new Reply(200, "text/html;charset=UTF-8", sb.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dashboards

    /** The partner's requests (all when nobody is signed in) created between startDate and endDate. */
    private List<JsonObject> inPeriod(Req r, Predicate<JsonObject> p) {
        final String from = day(r.p("startDate"));
        final String to = day(r.p("endDate"));
        return filter(kind("incident"), null, sr -> p.test(sr)
                && (r.user == null || str(sr, "partnerCode").equals(str(r.user, "partnerCode")))
                && (from.isEmpty() || day(str(sr, "createdon")).compareTo(from) >= 0)
                && (to.isEmpty() || day(str(sr, "createdon")).compareTo(to) <= 0));
    }

    private Reply count(Req r, Predicate<JsonObject> p) {
        return ok(obj("count", new JsonPrimitive(inPeriod(r, p).size())));
    }

    private Reply byDay(Req r, Predicate<JsonObject> p) {
        Map<String, Integer> days = new java.util.TreeMap<String, Integer>();
        List<JsonObject> l = inPeriod(r, p);
        for (JsonObject sr : l) {
            String d = day(str(sr, "createdon"));
            days.put(d, days.containsKey(d) ? days.get(d) + 1 : 1);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : days.entrySet()) {
            JsonObject row = obj("date", e.getKey());
            row.addProperty("count", e.getValue());
            rows.add(row);
        }
        JsonObject res = obj("total", new JsonPrimitive(l.size()));
        res.add("dayList", rows);
        return ok(res);
    }

    private Reply tatChart(Req r) {
        JsonArray rows = new JsonArray();
        List<JsonObject> l = inPeriod(r, sr -> true);
        for (int light = 1; light <= 3; light++) {
            final int want = light;
            JsonObject row = obj("light", new JsonPrimitive(light));
            row.addProperty("count", filter(l, null, sr -> sr.has("light") && sr.get("light").getAsInt() == want).size());
            rows.add(row);
        }
        JsonObject res = obj("total", new JsonPrimitive(l.size()));
        res.add("lightList", rows);
        return ok(res);
    }

    private Reply tatList(final Req r, boolean target) {
        final String buss = r.p("bussType");
        // the target list's group (the app sends its number): that group when isEqual, else that group and those above
        final int group = r.i("tatGroupCode", 0);
        final boolean equal = isTrue(r.p("isEqual"));
        List<JsonObject> l = filter(inPeriod(r, sr -> true), null, sr -> (!"1".equals(buss) && !"2".equals(buss) || buss.equals(str(sr, "bussType")))
                && (!target || (equal ? group == tatGroup(sr) : tatGroup(sr) >= group)));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject sr : l) {
            JsonObject row = pick(sr, "srNo", "repairNo", "acceptTime", "productModel", "light", "actualTimes");
            row.addProperty("statuscode", str(sr, "statusCodeName"));
            row.addProperty("ownerid", str(sr, "ownerId"));
            rows.add(row);
        }
        JsonObject paged = obj("trendList", new JsonArray());
        JsonObject pager = pageOf(r, rows, paged.getAsJsonArray("trendList"));
        for (String f : new String[] {"curPage", "pageSize", "totalRecords"}) {
            paged.add(f, pager.get(f));
        }
        return ok(paged);
    }

    private static int tatGroup(JsonObject sr) {
        return number(str(sr, "tatGroupCode").replaceAll("\\D", ""));
    }

    // ---------------------------------------------------------------- version check

    /**
     * One answer per bundle asked about: status "1" (or "2" when forced) and bundleId when a newer one is stored. The
     * shop's check sends its build number as buildCode, the runtime its version name: each is compared with its like.
     */
    private Reply checkUpdate(Req r) {
        JsonArray out = new JsonArray();
        JsonArray asked = r.body.has("bundleVersionList") ? r.body.getAsJsonArray("bundleVersionList") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject q = e.getAsJsonObject();
            JsonObject b = find("bundle", "bundleName", str(q, "bundleName"));
            String sent = str(q, "buildCode");
            boolean newer = b != null && compareVersions(str(b, sent.contains(".") ? "version" : "buildCode"), sent) > 0;
            JsonObject a = obj("bundleName", str(q, "bundleName"));
            a.addProperty("status", !newer ? "0" : b.get("force").getAsBoolean() ? "2" : "1");
            a.addProperty("bundleId", newer ? b.get("bundleId").getAsInt() : 0);
            a.addProperty("downLoadUrl", newer ? "http://" + r.header("Host") + str(b, "downLoadUrl") : "");
            for (String f : new String[] {"version", "buildCode", "versionInfoEn", "versionInfoZh", "updateInfoEn", "updateInfoZh"}) {
                a.addProperty(f, newer ? str(b, f) : "");
            }
            out.add(a);
        }
        return json(200, out);
    }

    /** Dotted version names (or build numbers) compared part by part as numbers ("1.10" after "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- store helpers

    private List<JsonObject> kind(String kind) {
        List<JsonObject> l = store.get(kind);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            store.put(kind, l);
        }
        return l;
    }

    private JsonObject find(String kind, String field, String value) {
        for (JsonObject o : kind(kind)) {
            if (value != null && !value.isEmpty() && value.equalsIgnoreCase(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject device(String no) {
        JsonObject d = find("device", "snimei", no);
        if (d == null) {
            d = find("device", "sn", no);
        }
        return d != null ? d : find("device", "imei", no);
    }

    /**
     * Keeps the records that pass p and match every request field (query or JSON body) some record of the list
     * has (a record lacking it does not match), after renaming fields by alias "param=field" ("param=" drops a parameter). Arrays match by element,
     * comma-separated values by any.
     */
    private List<JsonObject> filter(List<JsonObject> records, Req r, Predicate<JsonObject> p, String... alias) {
        Map<String, String> fields = new HashMap<String, String>();
        if (r != null) {
            fields.putAll(r.q);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        for (String a : alias) {
            String[] kv = a.split("=", -1);
            String v = fields.remove(kv[0]);
            if (!kv[1].isEmpty() && v != null) {
                fields.put(kv[1], v);
            }
        }
        Set<String> held = new HashSet<String>();
        for (JsonObject o : records) {
            held.addAll(o.keySet());
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : records) {
            boolean keep = p == null || p.test(o);
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (keep && !NOT_FILTERS.contains(f.getKey()) && !f.getValue().isEmpty() && held.contains(f.getKey())) {
                    keep = o.has(f.getKey()) && matches(o.get(f.getKey()), f.getValue());
                }
            }
            if (keep) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean matches(JsonElement have, String want) {
        if (have.isJsonArray()) {
            for (JsonElement e : have.getAsJsonArray()) {
                if (matches(e, want)) {
                    return true;
                }
            }
            return false;
        }
        if (!have.isJsonPrimitive()) {
            return false;
        }
        for (String w : want.split(",")) {
            if (w.trim().equalsIgnoreCase(have.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private synchronized int next() {
        return ++serial;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(String.valueOf(value)));
        return o;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.remove("statusLog");
            a.add(c);
        }
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(String date) {
        String d = date.replace("<=", "").replace('/', '-').trim();
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isTrue(String s) {
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    // ---------------------------------------------------------------- replies

    private static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply envelope(String code, String msg, JsonElement result) {
        JsonObject o = obj("returnCode", code);
        o.addProperty("returnMessage", msg);
        if (result != null) {
            o.add("result", result);
        }
        return json(200, o);
    }

    private static Reply ok(JsonElement result) {
        return envelope("1", "success", result);
    }

    private static Reply fail(String msg) {
        return envelope("0", msg, null);
    }

    private static Reply raw(List<JsonObject> body) {
        return rawReply("1000 success", arr(body));
    }

    private static Reply rawReply(String header, JsonElement body) {
        JsonObject o = obj("header", header);
        o.add("body", body);
        return json(200, o);
    }

    // ---------------------------------------------------------------- HTTP

    private final class Req {
        final String method;
        final String path;
        final Headers headers;
        final byte[] raw;
        final Map<String, String> q = new HashMap<String, String>();
        JsonObject body = new JsonObject();
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            raw = readAll(ex.getRequestBody());
            form(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type").toLowerCase();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(text);
            } else if (text.startsWith("{")) {
                try {
                    body = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            }
            String validate = p("validate");
            for (JsonObject a : kind("account")) {
                if (!str(a, "Token").isEmpty() && validate.startsWith(str(a, "Token"))) {
                    user = a;
                }
            }
        }

        private void form(String query) {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String v = pair.substring(eq + 1);
                    try {
                        v = URLDecoder.decode(v, "UTF-8");
                    } catch (IllegalArgumentException | IOException e) {
                        // the client appends values unencoded; keep them as sent
                    }
                    q.put(pair.substring(0, eq), v);
                }
            }
        }

        /** A query/form parameter or a primitive field of the JSON body; "" when absent. */
        String p(String name) {
            String v = q.get(name);
            if (v == null && body.has(name) && body.get(name).isJsonPrimitive()) {
                v = body.get(name).getAsString();
            }
            return v == null ? "" : v;
        }

        int i(String name, int dflt) {
            String v = p(name);
            return v.isEmpty() ? dflt : number(v);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        String tokenHeaderOr(String param) {
            return header("token").isEmpty() ? p(param) : header("token");
        }

        /** The first file part of a multipart body, or the whole body. */
        Upload upload() {
            Map<String, String> h = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                h.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            String type = header("Content-Type");
            int b = type.indexOf("boundary=");
            if (!type.toLowerCase().startsWith("multipart/") || b < 0) {
                return new Upload(h, p("fileName"), raw);
            }
            byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, delim, 0);
            while (at >= 0) {
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                int end = indexOf(raw, ("\r\n" + new String(delim, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headEnd);
                if (headEnd < 0 || end < 0) {
                    break;
                }
                String head = new String(raw, at, headEnd - at, StandardCharsets.UTF_8);
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    return new Upload(h, head.substring(fn + 10, head.indexOf('"', fn + 10)), Arrays.copyOfRange(raw, headEnd + 4, end));
                }
                at = end + 2;
            }
            return new Upload(h, "", new byte[0]);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                Req r = new Req(ex);
                Handler h = null;
                int ccp = r.path.indexOf(CCP);
                if (ccp >= 0) {
                    h = ops.get(r.path.substring(ccp + CCP.length()).replaceAll("/1$", "").replaceAll("/$", ""));
                } else {
                    for (Map.Entry<String, Handler> t : tails.entrySet()) {
                        if (h == null && r.path.contains(t.getKey())) {
                            h = t.getValue();
                        }
                    }
                }
                reply = h == null ? json(404, obj("returnMessage", "unknown service " + r.path)) : h.handle(r);
            }
        } catch (Exception e) {
            reply = json(500, obj("returnMessage", "server fault: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.bytes);
        out.close();
    }
}
