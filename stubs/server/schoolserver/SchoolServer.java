// Stand-in for the school's HTTP server: state in memory, seeded from school.json (see api.md).
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SchoolServer implements HttpHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String AES_KEY = "zalrarioStudent1";
    // 需要 token 的接口（api.md §5）
    private static final String[] PER_USER = {"getclassids", "user", "index", "problem", "problemHistory", "score",
            "courseTable", "message", "structure", "getClassUsers", "teachers", "leave", "feedback", "order", "getorder"};

    private final int wantPort;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new SecureRandom();
    private HttpServer server;
    private JsonObject db;
    private File uploads;

    public SchoolServer(int port) {
        wantPort = port;
    }

    public SchoolServer start() {
        try {
            db = loadSeed();
            uploads = Files.createTempDirectory("school-uploads").toFile();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantPort), 0);
            server.createContext("/", this);
            server.start();
            return this;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    // 短信网关替身：最后一次发给该手机的验证码
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    // 发布版本：init 返回的 is_update（0 不更新，1、2 提示更新）
    public synchronized void setUpdate(int isUpdate) {
        db.getAsJsonObject("version").addProperty("is_update", isUpdate);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(new SchoolServer(port).start().url());
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = SchoolServer.class.getResourceAsStream("/school.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/school.json");
        }
        Reader r = new InputStreamReader(in, UTF8);
        try {
            return new JsonParser().parse(r).getAsJsonObject();
        } finally {
            r.close();
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/uploads/")) {
                File f = new File(uploads, path.substring(9));
                if (path.indexOf('/', 9) >= 0 || !f.isFile()) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                JsonObject reply;
                try {
                    reply = route(ex, path, raw, base);
                } catch (Exception e) {
                    reply = fail("服务器错误：" + e);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(abs(reply, base)).getBytes(UTF8));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(HttpExchange ex, String path, byte[] raw, String base) throws Exception {
        String m = ex.getRequestMethod();
        JsonObject me = null;
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null && tokens.containsKey(token)) {
            me = find("users", "id", tokens.get(token));
        }
        for (String p : PER_USER) {
            String q = "/api/uv1/" + p;
            if ((path.equals(q) || path.startsWith(q + "/")) && me == null) {
                return fail("请先登录");
            }
        }
        if (path.equals("/api/image")) {
            return upload(ex, raw);
        }
        String text = new String(raw, UTF8).trim();
        JsonObject b = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        String tail = path.substring(path.lastIndexOf('/') + 1);

        // 账号
        if (path.equals("/api/uv1/login")) {
            JsonObject u = userBy("phone", str(b, "phone"));
            if (u == null || !str(u, "password").equals(str(b, "password"))) {
                return fail("手机号或密码错误");
            }
            return ok("登录成功", session(u));
        }
        if (path.equals("/api/identify")) {
            String phone = str(b, "phone");
            if (phone.isEmpty()) {
                return fail("请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS " + phone + ": " + code);
            return ok("发送成功", null);
        }
        if (path.equals("/api/uv1/register")) {
            String phone = str(b, "phone");
            int role = num(b, "role");
            if (phone.isEmpty() || !str(b, "code").equals(codes.get(phone))) {
                return fail("验证码错误");
            }
            if (!str(b, "password").equals(str(b, "password2"))) {
                return fail("两次输入的密码不一致");
            }
            if (role != 1 && role != 2) {
                return fail("请选择身份（学生或家长）");
            }
            if (str(b, "name").trim().isEmpty()) {
                return fail("请输入姓名");
            }
            if (userBy("phone", phone) != null) {
                return fail("该手机号已注册");
            }
            int id = nextId("users", "id");
            String number;
            int k = id;
            do {
                number = (role == 1 ? "s" : "p") + String.format("%04d", k++);
            } while (userBy("user_number", number) != null);
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("user_number", number);
            u.addProperty("phone", phone);
            u.addProperty("password", str(b, "password"));
            u.addProperty("name", str(b, "name").trim());
            u.addProperty("child_name", str(b, "child_name"));
            u.addProperty("role", role);
            u.addProperty("sex", 0);
            for (String f : new String[]{"thumb", "address", "birthday", "email", "signature"}) {
                u.addProperty(f, "");
            }
            u.add("institutions", new JsonArray());
            u.add("classes", new JsonArray());
            arr("users").add(u);
            return ok("注册成功", session(u));
        }
        if (path.equals("/api/uv1/editPassword")) {
            String phone = str(b, "phone");
            JsonObject u = userBy("phone", phone);
            if (phone.isEmpty() || !str(b, "code").equals(codes.get(phone))) {
                return fail("验证码错误");
            }
            if (!str(b, "password").equals(str(b, "password1"))) {
                return fail("两次输入的密码不一致");
            }
            if (u == null) {
                return fail("该手机号未注册");
            }
            u.addProperty("password", str(b, "password"));
            return ok("修改成功", null);
        }
        if (path.equals("/api/uv1/getclassids")) {
            JsonArray a = new JsonArray();
            for (int id : ids(me, "classes")) {
                a.add(id);
            }
            return ok("成功", a);
        }
        if (path.equals("/api/uv1/user") && m.equals("PUT")) {
            int sex = num(b, "sex");
            if (sex < 0 || sex > 2) {
                return fail("性别不正确");
            }
            // 自己的图片存相对路径
            me.addProperty("thumb", str(b, "thumb").replaceFirst("^http://[^/]+(?=/(img|uploads)/)", ""));
            for (String f : new String[]{"signature", "email", "address", "birthday"}) {
                me.addProperty(f, str(b, f));
            }
            me.addProperty("sex", sex);
            return ok("修改成功", null);
        }
        if (path.equals("/api/uv1/user")) {
            JsonObject p = new JsonObject();
            for (String f : new String[]{"id", "user_number", "role", "name", "child_name", "sex", "phone", "thumb",
                    "address", "birthday", "email", "signature"}) {
                p.add(f, me.get(f));
            }
            JsonArray insts = new JsonArray();
            for (int id : ids(me, "institutions")) {
                JsonObject i = find("institutions", "id", id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", str(i, "name"));
                insts.add(o);
            }
            JsonArray classes = new JsonArray();
            for (int id : ids(me, "classes")) {
                classes.add(classById(id));
            }
            p.add("institution", insts);
            p.add("classes", classes);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("US-ASCII"), "AES"));
            byte[] enc = c.doFinal(GSON.toJson(abs(p, base)).getBytes(UTF8));
            return ok("成功", new JsonPrimitive(Base64.getEncoder().encodeToString(enc)));
        }

        // 测试
        if (path.equals("/api/uv1/index")) {
            Set<Integer> mine = ids(me, "classes");
            JsonArray a = new JsonArray();
            for (JsonObject t : newest(objs("tests"), "put_time")) {
                if (!mine.contains(num(t, "class_id"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[]{"test_id", "title", "put_time", "time_out", "course_id", "class_id",
                        "teacher_id"}) {
                    o.add(f, t.get(f));
                }
                o.addProperty("institution_id", str(find("institutions", "id", num(t, "institution_id")), "name"));
                o.addProperty("is_do", submission(me, num(t, "test_id")) != null ? 1 : 0);
                JsonArray ps = new JsonArray();
                for (JsonElement pid : t.getAsJsonArray("problems")) {
                    JsonObject p = new JsonObject();
                    p.add("problem_id", pid);
                    ps.add(p);
                }
                o.add("test_problems", ps);
                a.add(o);
            }
            return ok("成功", a);
        }
        if (path.startsWith("/api/uv1/problem/")) {
            JsonObject p = find("problems", "id", toInt(tail));
            if (p == null) {
                return fail("题目不存在");
            }
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("title", p.get("title"));
            JsonArray answers = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("answers")) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("answer", e.getAsJsonObject().get("answer"));
                answers.add(a);
            }
            o.add("answers", answers);
            return ok("成功", o);
        }
        if (path.equals("/api/uv1/problemHistory")) {
            int testId = num(b, "test_id");
            JsonObject t = find("tests", "test_id", testId);
            if (t == null || !ids(me, "classes").contains(num(t, "class_id"))) {
                return fail("测试不存在");
            }
            if (submission(me, testId) != null) {
                return fail("已提交过");
            }
            // 按 problem_id 对答案，重复的以最后一次为准
            Map<Integer, Set<Integer>> chosen = new HashMap<>();
            if (b.has("problem") && b.get("problem").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("problem")) {
                    Set<Integer> sel = new HashSet<>();
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("select_answer") && p.get("select_answer").isJsonArray()) {
                        for (JsonElement s : p.getAsJsonArray("select_answer")) {
                            if ("1".equals(str(s.getAsJsonObject(), "answer"))) {
                                sel.add(num(s.getAsJsonObject(), "answer_id"));
                            }
                        }
                    }
                    chosen.put(num(p, "problem_id"), sel);
                }
            }
            int count = 0;
            int right = 0;
            JsonArray stored = new JsonArray();
            for (JsonElement pid : t.getAsJsonArray("problems")) {
                Set<Integer> sel = chosen.containsKey(pid.getAsInt()) ? chosen.get(pid.getAsInt())
                        : new HashSet<Integer>();
                Set<Integer> correct = new HashSet<>();
                for (JsonElement a : find("problems", "id", pid.getAsInt()).getAsJsonArray("answers")) {
                    if (num(a.getAsJsonObject(), "correct") == 1) {
                        correct.add(num(a.getAsJsonObject(), "id"));
                    }
                }
                boolean isTrue = !sel.isEmpty() && sel.equals(correct);
                JsonObject sp = new JsonObject();
                sp.add("problem_id", pid);
                sp.addProperty("is_true", isTrue ? 1 : 0);
                sp.add("selected", GSON.toJsonTree(sel));
                stored.add(sp);
                count++;
                right += isTrue ? 1 : 0;
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", nextId("submissions", "id"));
            s.addProperty("user_id", num(me, "id"));
            s.addProperty("test_id", testId);
            s.addProperty("add_time", now());
            s.addProperty("count", count);
            s.addProperty("error_count", count - right);
            s.add("problems", stored);
            arr("submissions").add(s);
            return ok("提交成功", null);
        }
        if (path.startsWith("/api/uv1/problemHistory/")) {
            JsonObject s = submission(me, toInt(tail));
            if (s == null) {
                return fail("尚未作答");
            }
            JsonObject t = find("tests", "test_id", num(s, "test_id"));
            JsonObject o = new JsonObject();
            o.add("title", t.get("title"));
            o.add("time_out", t.get("time_out"));
            o.add("count", s.get("count"));
            o.add("error_count", s.get("error_count"));
            JsonArray problems = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("problems")) {
                JsonObject sp = e.getAsJsonObject();
                JsonObject p = find("problems", "id", num(sp, "problem_id"));
                JsonObject r = new JsonObject();
                r.add("title", p.get("title"));
                r.add("description", p.get("description"));
                r.add("is_true", sp.get("is_true"));
                JsonArray sa = new JsonArray();
                for (JsonElement a : p.getAsJsonArray("answers")) {
                    JsonObject ao = a.getAsJsonObject();
                    JsonObject x = new JsonObject();
                    x.add("anwser_title", ao.get("answer"));
                    x.addProperty("answer", ids(sp, "selected").contains(num(ao, "id")) ? "1" : "0");
                    x.addProperty("true_answer", num(ao, "correct"));
                    sa.add(x);
                }
                r.add("select_answer", sa);
                problems.add(r);
            }
            o.add("problems", problems);
            return ok("成功", o);
        }
        if (path.equals("/api/uv1/score")) {
            JsonArray a = new JsonArray();
            for (JsonObject s : newest(objs("submissions"), "add_time")) {
                if (num(s, "user_id") != num(me, "id")) {
                    continue;
                }
                int count = num(s, "count");
                JsonObject o = new JsonObject();
                o.add("test_id", s.get("test_id"));
                o.addProperty("title", str(find("tests", "test_id", num(s, "test_id")), "title"));
                o.add("add_time", s.get("add_time"));
                o.addProperty("true_problem", count == 0 ? 0 : (count - num(s, "error_count")) / (double) count);
                a.add(o);
            }
            return ok("成功", a);
        }

        // 课表、通知、通讯录、请假
        if (path.equals("/api/uv1/courseTable") && m.equals("POST")) {
            int period = num(b, "period");
            int week = num(b, "week");
            if (period < 1 || period > 8 || week < 0 || week > 6) {
                return fail("课表位置不正确");
            }
            JsonObject c = cell(me, period, week);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("user_id", num(me, "id"));
                c.addProperty("period", period);
                c.addProperty("week", week);
                arr("course_cells").add(c);
            }
            c.addProperty("course", str(b, "course"));
            c.addProperty("teacher", str(b, "teacher"));
            return ok("保存成功", null);
        }
        if (path.equals("/api/uv1/courseTable")) {
            JsonArray rows = new JsonArray();
            for (int period = 1; period <= 8; period++) {
                JsonArray row = new JsonArray();
                for (int week = 0; week <= 6; week++) {
                    JsonObject c = cell(me, period, week);
                    JsonObject o = new JsonObject();
                    o.addProperty("period", period);
                    o.addProperty("week", week);
                    o.addProperty("course", c == null ? "" : str(c, "course"));
                    o.addProperty("teacher", c == null ? "" : str(c, "teacher"));
                    row.add(o);
                }
                rows.add(row);
            }
            return ok("成功", rows);
        }
        if (path.equals("/api/uv1/message")) {
            Set<Integer> classes = ids(me, "classes");
            Set<Integer> insts = ids(me, "institutions");
            JsonArray a = new JsonArray();
            for (JsonObject n : newest(objs("notices"), "update_time")) {
                boolean toClass = n.has("class_id");
                boolean toInst = n.has("institution_id");
                if ((!toClass && !toInst) || (toClass && classes.contains(num(n, "class_id")))
                        || (toInst && insts.contains(num(n, "institution_id")))) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"role", "description", "content", "img", "update_time"}) {
                        o.add(f, n.get(f));
                    }
                    a.add(o);
                }
            }
            return ok("成功", a);
        }
        if (path.equals("/api/uv1/structure")) {
            JsonArray a = new JsonArray();
            for (int id : ids(me, "institutions")) {
                JsonObject i = find("institutions", "id", id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("name", i.get("name"));
                o.add("classes", i.get("classes"));
                JsonArray structures = new JsonArray();
                for (JsonElement e : i.getAsJsonArray("structures")) {
                    JsonObject d = new JsonObject();
                    d.add("title", e.getAsJsonObject().get("title"));
                    JsonArray ts = new JsonArray();
                    for (JsonElement tid : e.getAsJsonObject().getAsJsonArray("teachers")) {
                        JsonObject t = teacher(tid.getAsInt());
                        JsonObject x = new JsonObject();
                        x.add("name", t.get("name"));
                        x.add("phone", t.get("phone"));
                        ts.add(x);
                    }
                    d.add("teachers", ts);
                    JsonObject s = new JsonObject();
                    s.add("structure", d);
                    structures.add(s);
                }
                o.add("structures", structures);
                o.add("teachers", i.get("teachers"));
                a.add(o);
            }
            return ok("成功", a);
        }
        if (path.startsWith("/api/uv1/getClassUsers/")) {
            int classId = toInt(tail);
            JsonArray a = new JsonArray();
            for (JsonObject u : objs("users")) {
                if (ids(u, "classes").contains(classId)) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"name", "child_name", "thumb", "user_number"}) {
                        o.add(f, u.get(f));
                    }
                    a.add(o);
                }
            }
            return ok("成功", a);
        }
        if (path.equals("/api/uv1/teachers")) {
            JsonArray a = new JsonArray();
            for (JsonObject t : teachersOf(me)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"teacher_id", "name", "thumb"}) {
                    o.add(f, t.get(f));
                }
                a.add(o);
            }
            return ok("成功", a);
        }
        if (path.equals("/api/uv1/leave") && m.equals("POST")) {
            int teacherId = num(b, "teacher_id");
            boolean allowed = false;
            for (JsonObject t : teachersOf(me)) {
                allowed |= num(t, "teacher_id") == teacherId;
            }
            if (!allowed) {
                return fail("请选择审批老师");
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", nextId("leaves", "id"));
            l.addProperty("user_id", num(me, "id"));
            l.addProperty("teacher_id", teacherId);
            for (String f : new String[]{"user_name", "content", "start_time", "end_time"}) {
                l.addProperty(f, str(b, f));
            }
            l.addProperty("status", 0);
            l.addProperty("why", "");
            l.addProperty("created", now());
            arr("leaves").add(l);
            return ok("提交成功", null);
        }
        if (path.equals("/api/uv1/leave")) {
            JsonArray a = new JsonArray();
            for (JsonObject l : newest(objs("leaves"), "created")) {
                if (num(l, "user_id") != num(me, "id")) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[]{"user_name", "status", "why", "content", "start_time", "end_time"}) {
                    o.add(f, l.get(f));
                }
                o.addProperty("teacher_name", str(teacher(num(l, "teacher_id")), "name"));
                a.add(o);
            }
            return ok("成功", a);
        }

        // 帮助、关于
        if (path.equals("/api/uv1/handbook")) {
            JsonArray a = new JsonArray();
            for (JsonObject h : objs("handbook")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "category_name", "description", "icon"}) {
                    o.add(f, h.get(f));
                }
                a.add(o);
            }
            return ok("成功", a);
        }
        if (path.startsWith("/api/uv1/handbook/")) {
            JsonObject h = find("handbook", "id", toInt(tail));
            return ok("成功", h == null ? new JsonArray() : h.get("pages"));
        }
        if (path.equals("/api/oftenProblem")) {
            JsonArray a = new JsonArray();
            for (JsonObject f : objs("faqs")) {
                JsonObject o = new JsonObject();
                o.add("id", f.get("id"));
                o.add("title", f.get("title"));
                a.add(o);
            }
            return ok("成功", a);
        }
        if (path.startsWith("/api/oftenProblem/")) {
            JsonObject f = find("faqs", "id", toInt(tail));
            return f == null ? fail("问题不存在") : ok("成功", f);
        }
        if (path.equals("/api/uv1/feedback")) {
            if (str(b, "content").trim().isEmpty()) {
                return fail("请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId("feedback", "id"));
            f.addProperty("user_id", num(me, "id"));
            f.addProperty("content", str(b, "content"));
            f.addProperty("created", now());
            arr("feedback").add(f);
            return ok("提交成功", null);
        }
        if (path.equals("/api/webInfo")) {
            return ok("成功", db.get("webInfo"));
        }
        if (path.equals("/api/uv1/init")) {
            return ok("成功", db.get("version"));
        }
        if (path.equals("/api/uv1/AppBanner")) {
            return ok("成功", db.get("splash"));
        }

        // 商城
        double lat = dbl(b, "lat");
        double lng = dbl(b, "lng");
        if (path.equals("/api/uv1/Banner")) {
            return ok("成功", db.get("banners"));
        }
        if (path.equals("/api/uv1/categories")) {
            return ok("成功", db.get("categories"));
        }
        if (path.equals("/api/uv1/Goods")) {
            List<JsonObject> list = byDistance(objs("goods"), lat, lng);
            return ok("成功", goodsList(list, lat, lng, Math.max(1, num(b, "page"))));
        }
        if (path.startsWith("/api/uv1/Goods/")) {
            JsonObject g = find("goods", "id", toInt(tail));
            if (g == null) {
                return fail("课程不存在");
            }
            JsonObject i = find("institutions", "id", num(g, "institution_id"));
            JsonObject o = new JsonObject();
            o.add("name", i.get("name"));
            o.add("address", i.get("address"));
            o.add("phone", i.get("phone"));
            o.add("latitude", i.get("latitude"));
            o.add("logittude", i.get("longitude"));
            o.addProperty("extend_cat_id", str(find("categories", "id", num(g, "cat_id")), "name"));
            JsonObject shops = new JsonObject();
            for (String f : new String[]{"id", "shop_name", "original_img", "market_price", "shop_price",
                    "contractdatemin", "contractdatemax", "goods_time", "goods_remark", "sales_sum", "class_type",
                    "class_age", "class_number", "goods_content"}) {
                shops.add(f, g.get(f));
            }
            JsonArray images = new JsonArray();
            for (JsonElement img : g.getAsJsonArray("images")) {
                JsonObject x = new JsonObject();
                x.add("image_path", img);
                images.add(x);
            }
            shops.add("images", images);
            o.add("shops", shops);
            return ok("成功", o);
        }
        if (path.startsWith("/api/uv1/getshops/")) {
            String[] seg = path.substring(18).split("/");
            final int sort = seg.length > 0 ? toInt(seg[0]) : 0;
            int cat1 = seg.length > 1 ? toInt(seg[1]) : 0;
            int cat2 = seg.length > 2 ? toInt(seg[2]) : 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : objs("goods")) {
                if (cat2 != 0 ? num(g, "cat2_id") == cat2 : num(g, "cat_id") == cat1) {
                    list.add(g);
                }
            }
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    int c = Double.compare(dbl(x, "shop_price"), dbl(y, "shop_price"));
                    return sort == 1 ? -c : c;
                }
            });
            return ok("成功", goodsList(list, lat, lng, Math.max(1, num(b, "page"))));
        }
        if (path.equals("/api/uv1/search")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : objs("goods")) {
                if (str(g, "shop_name").contains(str(b, "shop_name"))) {
                    list.add(g);
                }
            }
            return ok("成功", goodsList(byDistance(list, lat, lng), lat, lng, 0));
        }

        // 订单
        if (path.startsWith("/api/uv1/order/") && m.equals("POST")) {
            JsonObject g = find("goods", "id", toInt(tail));
            if (g == null) {
                return fail("课程不存在");
            }
            int id = nextId("orders", "id");
            int number = Math.max(1, num(b, "number"));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", id));
            o.addProperty("user_id", num(me, "id"));
            o.addProperty("goods_id", num(g, "id"));
            o.addProperty("number", number);
            for (String f : new String[]{"consignee", "mobile", "pay_name", "pay_code"}) {
                o.addProperty(f, str(b, f));
            }
            o.addProperty("total", dbl(g, "shop_price") * number);
            o.addProperty("status", 0);
            o.addProperty("create_time", now());
            arr("orders").add(o);
            return ok("下单成功", new JsonPrimitive(String.valueOf(id)));
        }
        if (path.startsWith("/api/uv1/order/")) {
            JsonArray a = new JsonArray();
            for (JsonObject o : newest(objs("orders"), "create_time")) {
                if (num(o, "user_id") != num(me, "id")) {
                    continue;
                }
                JsonObject g = find("goods", "id", num(o, "goods_id"));
                JsonObject x = new JsonObject();
                x.add("id", o.get("id"));
                x.add("order_number", o.get("order_number"));
                x.add("shop_name", g.get("shop_name"));
                x.add("img", g.get("original_img"));
                x.add("create_time", o.get("create_time"));
                a.add(x);
            }
            JsonObject d = new JsonObject();
            d.add("orders", a);
            return ok("成功", d);
        }
        if (path.startsWith("/api/uv1/getorder/")) {
            JsonObject o = find("orders", "id", toInt(tail));
            if (o == null || num(o, "user_id") != num(me, "id")) {
                return fail("订单不存在");
            }
            JsonObject g = find("goods", "id", num(o, "goods_id"));
            JsonObject i = find("institutions", "id", num(g, "institution_id"));
            JsonObject d = new JsonObject();
            d.add("shop_name", g.get("shop_name"));
            d.add("order_number", o.get("order_number"));
            d.add("phone", o.get("mobile"));
            d.add("create_time", o.get("create_time"));
            d.add("insphone", i.get("phone"));
            d.add("name", i.get("name"));
            d.add("address", i.get("address"));
            d.add("consignee", o.get("consignee"));
            d.add("latitude", i.get("latitude"));
            d.add("longitude", i.get("longitude"));
            JsonObject x = new JsonObject();
            for (String f : new String[]{"goods_remark", "contractdatemin", "contractdatemax", "original_img"}) {
                x.add(f, g.get(f));
            }
            x.addProperty("juli", juli(i, lat, lng));
            JsonArray dist = new JsonArray();
            dist.add(x);
            d.add("distance", dist);
            return ok("成功", d);
        }
        return fail("接口不存在");
    }

    // 头像上传：multipart/form-data 中名为 file 的部分
    private JsonObject upload(HttpExchange ex, byte[] raw) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (bm.find()) {
            String s = new String(raw, LATIN1);
            String delim = "--" + bm.group(1);
            int i = s.indexOf(delim);
            while (i >= 0) {
                int next = s.indexOf("\r\n" + delim, i + delim.length());
                int h = s.indexOf("\r\n\r\n", i);
                if (next < 0 || h < 0) {
                    break;
                }
                String head = s.substring(i, h);
                if (h < next && Pattern.compile("[;\\s]name=\"file\"").matcher(head).find()) {
                    Matcher fm = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)\"").matcher(head);
                    String name = UUID.randomUUID().toString().replace("-", "") + (fm.find() ? fm.group(1) : ".jpg");
                    Files.write(new File(uploads, name).toPath(), Arrays.copyOfRange(raw, h + 4, next));
                    JsonObject d = new JsonObject();
                    d.addProperty("img", "/uploads/" + name);
                    return ok("上传成功", d);
                }
                i = next + 2;
            }
        }
        return fail("请选择图片");
    }

    // 每页 10 条，page 0 不分页
    private JsonArray goodsList(List<JsonObject> list, double lat, double lng, int page) {
        JsonArray a = new JsonArray();
        int from = page <= 0 ? 0 : (page - 1) * 10;
        int to = page <= 0 ? list.size() : Math.min(list.size(), from + 10);
        for (int k = from; k < to; k++) {
            JsonObject g = list.get(k);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "shop_name", "original_img", "shop_price"}) {
                o.add(f, g.get(f));
            }
            o.addProperty("juli", juli(find("institutions", "id", num(g, "institution_id")), lat, lng));
            a.add(o);
        }
        return a;
    }

    private List<JsonObject> byDistance(List<JsonObject> list, final double lat, final double lng) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return juli(find("institutions", "id", num(x, "institution_id")), lat, lng)
                        - juli(find("institutions", "id", num(y, "institution_id")), lat, lng);
            }
        });
        return list;
    }

    // 距离（米），haversine
    private static int juli(JsonObject inst, double lat, double lng) {
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(dbl(inst, "latitude"));
        double dla = la2 - la1;
        double dlo = Math.toRadians(dbl(inst, "longitude") - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(u, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user_number", u.get("user_number"));
        return d;
    }

    private JsonObject submission(JsonObject u, int testId) {
        for (JsonObject s : objs("submissions")) {
            if (num(s, "user_id") == num(u, "id") && num(s, "test_id") == testId) {
                return s;
            }
        }
        return null;
    }

    private JsonObject cell(JsonObject u, int period, int week) {
        for (JsonObject c : objs("course_cells")) {
            if (num(c, "user_id") == num(u, "id") && num(c, "period") == period && num(c, "week") == week) {
                return c;
            }
        }
        return null;
    }

    private JsonObject classById(int id) {
        return inInstitutions("classes", "class_id", id);
    }

    private JsonObject teacher(int id) {
        return inInstitutions("teachers", "teacher_id", id);
    }

    // 各机构的 list 里 key 为 id 的那一项
    private JsonObject inInstitutions(String list, String key, int id) {
        for (JsonObject i : objs("institutions")) {
            for (JsonElement e : i.getAsJsonArray(list)) {
                if (num(e.getAsJsonObject(), key) == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private List<JsonObject> teachersOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids(u, "institutions")) {
            for (JsonElement t : find("institutions", "id", id).getAsJsonArray("teachers")) {
                list.add(t.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : objs("users")) {
            if (str(u, key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonArray arr(String key) {
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> objs(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String key, String idKey, int id) {
        for (JsonObject o : objs(key)) {
            if (num(o, idKey) == id) {
                return o;
            }
        }
        return null;
    }

    private int nextId(String key, String idKey) {
        int max = 0;
        for (JsonObject o : objs(key)) {
            max = Math.max(max, num(o, idKey));
        }
        return max + 1;
    }

    // 新的在前
    private static List<JsonObject> newest(List<JsonObject> list, final String timeKey) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                int c = str(y, timeKey).compareTo(str(x, timeKey));
                return c != 0 ? c : num(y, "id") - num(x, "id");
            }
        });
        return list;
    }

    private static Set<Integer> ids(JsonObject o, String key) {
        Set<Integer> set = new HashSet<>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            set.add(e.getAsInt());
        }
        return set;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        return Math.max(0, toInt(str(o, k)));
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("message", message);
        return r;
    }

    // 复制一份，把 /img/、/uploads/、.apk 相对路径换成本次请求的绝对地址
    private static JsonElement abs(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(abs(x, base));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), abs(en.getValue(), base));
            }
            return o;
        }
        if (!e.getAsJsonPrimitive().isString()) {
            return e;
        }
        String s = e.getAsString();
        if (s.matches("/(img|uploads)/.*|/[^/]*\\.apk")) {
            return new JsonPrimitive(base + s);
        }
        return s.contains("src=\"/") ? new JsonPrimitive(s.replace("src=\"/", "src=\"" + base + "/")) : e;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // 纯色 PNG，颜色由名字决定
    private static byte[] png(String name) throws IOException {
        int w = 32;
        int h = 32;
        int c = name.hashCode();
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (0x60 | (c & 0x9f));
            row[2 + x * 3] = (byte) (0x60 | ((c >> 8) & 0x9f));
            row[3 + x * 3] = (byte) (0x60 | ((c >> 16) & 0x9f));
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        for (int y = 0; y < h; y++) {
            z.write(row);
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(LATIN1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // 安装包替身：一个小 zip
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("README.txt"));
        zip.write("stand-in package".getBytes(LATIN1));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
