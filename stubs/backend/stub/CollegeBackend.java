// A stand-in for the college's PHP backend (BuildConfig.BASEURL), which can't be had.
// It serves every path of retrofit/NetworkService under /api/ on 127.0.0.1, from tables of rows kept in memory
// and loaded from a JSON data file; the route table below says what each path does. Uploaded files are served
// back under /files/NAME. Run: java -cp target/test-classes:GSON_JAR stub.CollegeBackend PORT stubs/backend/data.json
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CollegeBackend {

    // path (under /api/), action, table, options. The first row whose path matches (and whose "when" parameter
    // is present) answers. Actions: login, list, one, save, update, delete, like, question.
    // Options (space separated):
    //   key=p>f,...   rows whose field f equals the request parameter p (p alone: same name; p? : only when sent)
    //   where=f=v,... rows whose field f equals v          when=p   this row applies only when parameter p is sent
    //   user=f>t,...  copy field f of the signed-in user (users row with id = userid) to t: into the answer's
    //                 top level for a list, into data for one
    //   pick=f,...    answer only these fields            get=f    one: data is this field of the row
    //   signed        list: only for a userid that names a user (201 otherwise)
    //   id=f          field that holds a row's number (default id)
    //   map=p>f,...   save/update: also store parameter p as field f; val=A:b,... translates values on the way
    //   file=f,...    save/update: URL of the first uploaded file goes into these fields (a.b: field b of object a)
    //   each=t:f:l    save: every uploaded file also becomes a row of table t with its URL in f and l = the new id
    //   who=f pic=f time=f  save: the sender's name, the sender's user_image, the time, into these fields
    //   set=f:v,...   save: constant fields
    //   keep=f,...    update: a blank parameter leaves these fields as they are
    //   name=f,...    update: the row's name is these fields, joined by a space
    //   on=t count=f  like: the liked row is in table t (found by key), f holds its number of likes
    //   ans=t qid=f set=f  question: answers are rows of t (userid, id, f); questions of the set whose field
    //                 matches the request's id (all when no set); the answer gets id, q_n and status
    static final String[][] ROUTES = {
            {"check_login.php", "login", "users", "pick=id,name,type"},
            {"check_user.php", "one", "users", "key=userid>id pick=id,name,type"},
            {"check_admin.php", "one", "users", "key=userid>id where=admin=1 pick=id,name,type"},
            {"check_princ.php", "one", "users", "key=userid>id where=principal=1 pick=id,name,type"},
            {"get_profile.php", "one", "users", "key=userid>id"},
            {"view_profile.php", "one", "users", "key=userid>id"},
            {"staff/view_profile.php", "one", "users", "key=userid>id"},
            {"save_profile.php", "update", "users", "key=userid>id map=Email>email,phone>mobile keep=password name=first_name,last_name file=user_image"},
            {"staff/upload_img.php", "update", "users", "key=userid>id file=user_image"},
            {"get_all_staff.php", "list", "users", "where=type=staff pick=id,name"},
            {"staff/get_all_staff.php", "list", "users", "where=type=staff pick=id,name"},
            {"staff/get_admins.php", "list", "users", "where=admin=1 pick=id,first_name,name"},

            {"get_post.php", "list", "posts", ""},
            {"staff/get_post.php", "list", "posts", "key=userid"},
            {"staff/save_post.php", "save", "posts", "id=postid who=fromuser pic=thumbnail time=timestamp file=doc_url set=totallikes:0,totalviews:0"},
            {"staff/delete_post.php", "delete", "posts", "key=postid"},
            {"like_post.php", "like", "likes", "on=posts key=postid count=totallikes"},

            {"get_assignment.php", "list", "assignments", ""},
            {"staff/get_assignment.php", "list", "assignments", "key=userid"},
            {"staff/save_assignment.php", "save", "assignments", "map=title>name who=fromuser pic=thumbnail time=timestamp file=doc_url"},
            {"staff/delete_assignment.php", "delete", "assignments", "key=id"},
            {"get_study_material.php", "list", "study_materials", ""},
            {"staff/get_study_material.php", "list", "study_materials", "key=userid"},
            {"staff/save_studymaterial.php", "save", "study_materials", "map=title>name who=fromuser pic=thumbnail time=timestamp file=material_url"},
            {"staff/delete_study_material.php", "delete", "study_materials", "key=id"},
            {"get_syllabus.php", "list", "syllabus", "signed"},
            {"staff/get_syllabus.php", "list", "syllabus", "key=userid"},
            {"staff/save_syllabus.php", "save", "syllabus", "map=title>name who=fromuser pic=thumbnail time=timestamp file=document"},
            {"staff/delete_syllabus.php", "delete", "syllabus", "key=id"},
            {"get_timetable.php", "list", "timetables", ""},
            {"staff/get_timetable.php", "list", "timetables", "key=userid"},
            {"staff/save_timetable.php", "save", "timetables", "map=title>name,stud_class>class who=fromuser time=timestamp file=doc_url"},
            {"get_questionpaper.php", "list", "question_papers", ""},
            {"get_reportcard.php", "list", "report_cards", "key=userid"},
            {"get_notification.php", "list", "notifications", ""},
            {"get_event.php", "list", "events", ""},
            {"staff/save_event.php", "save", "events", "map=start_date>event_start,end_date>event_end who=fromuser pic=thumbnail time=timestamp file=document"},
            {"get_gallary.php", "list", "photos", "when=id key=id>gallery_id"},
            {"get_gallary.php", "list", "galleries", ""},
            {"staff/gallary_save.php", "save", "galleries", "time=timestamp file=thumbnail,url.small each=photos:small:gallery_id"},
            {"get_video_lacture.php", "list", "video_lectures", ""},
            {"video_lecture_api.php", "list", "video_lectures", ""},
            {"staff/upl_video_lecture.php", "save", "video_lectures", "who=fromuser time=timestamp"},
            {"staff/get_department.php", "list", "departments", ""},

            {"get_message.php", "list", "student_messages", ""},
            {"get_stud_message.php", "list", "student_messages", ""},
            {"staff/save_stud_message.php", "save", "student_messages", "map=title>name who=fromuser pic=thumbnail time=timestamp"},
            {"staff/get_staff_message.php", "list", "staff_messages", ""},
            {"staff/save_staff_message.php", "save", "staff_messages", "who=fromuser pic=thumbnail time=timestamp"},
            {"add_complain.php", "save", "complaints", "time=timestamp set=reply:"},
            {"my_complain.php", "list", "complaints", "key=userid"},

            {"staff/get_class.php", "list", "classes", ""},
            {"staff/get_subjects.php", "list", "class_subjects", "key=studentclass>classid?"},
            {"get_all_subjects.php", "list", "subjects", ""},
            {"get_quiz_subject.php", "list", "subjects", ""},
            {"quiz_api.php", "list", "subjects", ""},
            {"staff/get_todo.php", "list", "todos", "key=userid"},
            {"staff/add_todo.php", "save", "todos", "map=date>created_date"},
            {"staff/get_daily_diary.php", "list", "diary", "key=userid"},
            {"staff/save_daily_diary.php", "save", "diary", "id=emp_timesheet_id file=document"},
            {"staff/delete_daily_diary.php", "delete", "diary", "key=id>emp_timesheet_id"},
            {"staff/get_attadance.php", "list", "attendance", "key=userid"},
            {"staff/save_attadance.php", "save", "attendance", "time=date"},
            {"staff/edit_attadance.php", "update", "attendance", "key=id"},
            {"staff/delete_attadance.php", "delete", "attendance", "key=id"},

            {"staff/get_leave_component.php", "list", "leave_components", ""},
            {"staff/get_leave_days.php", "list", "leave_days", "key=leave_component_id?"},
            {"staff/get_leave_balance.php", "list", "leave_balances", "key=userid,leave_component_id?"},
            {"staff/save_leave.php", "save", "leaves", "id=emp_leave_id map=days>no_of_days,reason>leave_reason,alt_contact>alter_contact,resp_hand>take_care_employee,req_to>head_id,leave_type>leave_component who=first_name time=timestamp set=head_status:pending"},
            {"staff/get_leaves.php", "list", "leaves", "key=userid"},
            {"staff/get_pending_leaves.php", "list", "leaves", "where=head_status=pending"},
            {"staff/get_leaves_details.php", "one", "leaves", "key=emp_leave_id"},
            {"staff/leaves_actions.php", "update", "leaves", "key=emp_leave_id map=action>head_status val=Approve:approved,Reject:rejected"},

            {"get_quiz_questions.php", "question", "quiz_questions", "ans=quiz_answers qid=ques_id set=subject_id"},
            {"save_quiz.php", "save", "quiz_answers", "id=answer_id time=timestamp"},
            {"get_exam_types.php", "list", "exam_types", "key=id? user=name,class,roll_no,enrolment_no>enrolmane_no,subject"},
            {"get_exam_subjects_det.php", "list", "exam_subjects", "key=id>exam_type_id,web_id?"},
            {"get_exam_questions.php", "question", "exam_questions", "ans=exam_answers qid=ques_id set=exam_subject_id"},
            {"save_exam.php", "save", "exam_answers", "id=answer_id time=timestamp"},
            {"get_stud_feedback_college.php", "question", "college_questions", "when=id ans=college_answers qid=feedback_ques_id"},
            {"get_stud_feedback_college.php", "list", "college_questions", ""},
            {"save_stud_feedback_college.php", "save", "college_answers", "id=answer_id time=timestamp"},
            {"save_college_feedback.php", "save", "college_answers", "id=answer_id time=timestamp"},
            {"get_stud_feedback_professor.php", "question", "professor_questions", "when=id ans=professor_answers qid=feedback_ques_id"},
            {"get_stud_feedback_professor.php", "list", "professor_questions", ""},
            {"save_stud_feedback_professor.php", "save", "professor_answers", "id=answer_id time=timestamp"},
            {"save_professor_feedback.php", "save", "professor_answers", "id=answer_id map=feedback_question_id>feedback_ques_id time=timestamp"},
            {"get_stud_feedback_syllabus.php", "save", "syllabus_answers", "when=ans id=answer_id time=timestamp"},
            {"get_stud_feedback_syllabus.php", "question", "syllabus_questions", "when=id ans=syllabus_answers qid=feedback_ques_id"},
            {"get_stud_feedback_syllabus.php", "list", "syllabus_questions", ""},
            {"save_professor_syllabus.php", "save", "syllabus_answers", "id=answer_id map=subject>id,feedback_question_id>feedback_ques_id time=timestamp"},

            {"get_certi_data.php", "one", "certificate_options", "user=name,subject"},
            {"save_bonafied.php", "save", "certificates", "time=timestamp set=certificate:bonafide"},
            {"save_trial.php", "save", "certificates", "time=timestamp set=certificate:trial"},
            {"save_character.php", "save", "certificates", "time=timestamp set=certificate:character"},
            {"save_noobject.php", "save", "certificates", "time=timestamp set=certificate:noobject"},
            {"get_cgpa.php", "one", "cgpa_classes", "key=userid get=class"},
            {"save_cgpa.php", "save", "cgpa", "time=timestamp"},
    };

    private final HttpServer server;
    private final String files;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private CollegeBackend(int port, String json) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        // "{files}" in the data stands for this server's file URL, so rows can point at files of the "files" table
        JsonObject all = new JsonParser().parse(json.replace("{files}", files)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue; // e.g. "_about"
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(object(row));
            }
            tables.put(e.getKey(), rows);
        }
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    public static CollegeBackend start(String json) {
        try {
            return new CollegeBackend(0, json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        CollegeBackend backend = new CollegeBackend(Integer.parseInt(args[0]), json);
        System.out.println("College backend stand-in listening on " + backend.baseUrl() + " (data: " + args[1] + ")");
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> answer;
        synchronized (this) {
            Map<String, String> p = new LinkedHashMap<>();
            List<String> urls = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type, p, urls);
            } else {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            answer = answer(path, p, urls);
        }
        send(ex, answer.get("status_code").equals(404) ? 404 : 200, "application/json; charset=utf-8",
                gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b;
        synchronized (this) {
            b = uploads.get(name);
            for (Map<String, Object> row : rows("files")) {
                if (b == null && name.equals(str(row.get("name")))) {
                    b = str(row.get("content")).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (b == null) {
            send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p, List<String> urls) {
        for (String[] route : ROUTES) {
            Map<String, String> o = options(route[3]);
            if (route[0].equals(path) && (!o.containsKey("when") || !blank(p.get(o.get("when"))))) {
                return act(route[1], rows(route[2]), o, p, urls);
            }
        }
        return reply(404, "Unknown path " + path, null, 0);
    }

    private Map<String, Object> act(String action, List<Map<String, Object>> rows, Map<String, String> o,
                                    Map<String, String> p, List<String> urls) {
        Map<String, Object> user = first(rows("users"), options("key=userid>id"), p);
        Map<String, Object> row = first(rows, o, p);
        switch (action) {
            case "login":
                for (Map<String, Object> u : rows) {
                    if (str(u.get("email")).equalsIgnoreCase(str(p.get("email"))) && !blank(p.get("password"))
                            && str(u.get("password")).equals(p.get("password"))
                            && (blank(p.get("login_type")) || str(u.get("type")).equalsIgnoreCase(p.get("login_type")))) {
                        return reply(200, "Login successfully", shown(u, o), 1);
                    }
                }
                return reply(201, "Invalid email or password", null, 0);
            case "list": {
                if (o.containsKey("signed") && user == null) {
                    return reply(201, "No such user", null, 0);
                }
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> r : rows) {
                    if (matches(r, o, p)) {
                        data.add(shown(r, o));
                    }
                }
                Map<String, Object> answer = reply(200, data.isEmpty() ? "No record found" : "Record found", data,
                        data.isEmpty() ? 0 : 1);
                copy(user, o.get("user"), answer);
                return answer;
            }
            case "one": {
                if (row == null) {
                    return reply(200, "No record found", o.containsKey("get") ? "" : null, 0);
                }
                Map<String, Object> data = shown(row, o);
                copy(user, o.get("user"), data);
                return reply(200, "Record found", o.containsKey("get") ? data.get(o.get("get")) : data, 1);
            }
            case "save": {
                String id = o.getOrDefault("id", "id");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put(id, next(rows, id));
                r.putAll(p);
                store(r, o, p, urls);
                if (o.containsKey("who")) {
                    r.put(o.get("who"), user == null ? "" : str(user.get("name")));
                }
                if (o.containsKey("pic")) {
                    r.put(o.get("pic"), user == null ? "" : str(user.get("user_image")));
                }
                if (o.containsKey("time")) {
                    r.put(o.get("time"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                }
                for (String[] s : pairs(o.get("set"), ":")) {
                    r.put(s[0], s[1]);
                }
                rows.add(r);
                if (o.containsKey("each")) {
                    String[] e = o.get("each").split(":");
                    for (String url : urls) {
                        Map<String, Object> f = new LinkedHashMap<>();
                        f.put("id", next(rows(e[0]), "id"));
                        f.put(e[2], r.get(id));
                        f.put(e[1], url);
                        rows(e[0]).add(f);
                    }
                }
                Map<String, Object> data = shown(r, o);
                data.put("status", 1);
                return reply(200, "Saved successfully", data, 1);
            }
            case "update": {
                if (row == null) {
                    return reply(201, "No record found", null, 0);
                }
                Set<String> keys = new HashSet<>(Arrays.asList("userid"));
                for (String[] k : pairs(o.get("key"), ">")) {
                    keys.add(k[0]);
                }
                Set<String> keep = new HashSet<>(Arrays.asList(o.getOrDefault("keep", "").split(",")));
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!keys.contains(e.getKey()) && !(keep.contains(e.getKey()) && blank(e.getValue()))) {
                        row.put(e.getKey(), e.getValue());
                    }
                }
                store(row, o, p, urls);
                if (o.containsKey("name")) {
                    List<String> name = new ArrayList<>();
                    for (String f : o.get("name").split(",")) {
                        if (!blank(str(row.get(f)))) {
                            name.add(str(row.get(f)).trim());
                        }
                    }
                    row.put("name", String.join(" ", name));
                }
                return reply(200, "Updated successfully", shown(row, o), 1);
            }
            case "delete":
                if (row == null) {
                    return reply(201, "No record found", null, 0);
                }
                rows.remove(row);
                return reply(200, "Deleted successfully", null, 1);
            case "like": {
                String key = o.get("key");
                Map<String, Object> liked = first(rows(o.get("on")), o, p);
                if (liked == null) {
                    return reply(201, "No record found", null, 0);
                }
                boolean had = false;
                int n = 0;
                for (Map<String, Object> r : rows) {
                    boolean same = str(r.get(key)).equals(p.get(key));
                    had |= same && str(r.get("userid")).equals(p.get("userid"));
                    n += same ? 1 : 0;
                }
                if (!had) {
                    Map<String, Object> like = new LinkedHashMap<>();
                    like.put(key, p.get(key));
                    like.put("userid", p.get("userid"));
                    rows.add(like);
                    n++;
                }
                liked.put(o.get("count"), String.valueOf(n));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put(key, p.get(key));
                data.put(o.get("count"), String.valueOf(n));
                return reply(200, had ? "Already liked" : "Liked", data, 1);
            }
            case "question": {
                String set = p.get("id");
                String qid = o.get("qid");
                int n = 0;
                for (Map<String, Object> q : rows) {
                    if (o.containsKey("set") && !str(q.get(o.get("set"))).equals(set)) {
                        continue;
                    }
                    n++;
                    boolean answered = false;
                    for (Map<String, Object> a : rows(o.get("ans"))) {
                        answered |= str(a.get("userid")).equals(p.get("userid")) && str(a.get("id")).equals(set)
                                && str(a.get(qid)).equals(str(q.get(qid)));
                    }
                    if (!answered) {
                        Map<String, Object> data = shown(q, o);
                        data.put("id", set);
                        data.put("q_n", String.valueOf(n));
                        data.put("status", 1);
                        return reply(200, "Question " + n, data, 1);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", set);
                data.put("status", 0);
                return reply(200, "No more questions", data, 0);
            }
            default:
                throw new IllegalArgumentException(action);
        }
    }

    // map=, val= and file= of a save or update
    private void store(Map<String, Object> row, Map<String, String> o, Map<String, String> p, List<String> urls) {
        Map<String, String> values = new HashMap<>();
        for (String[] v : pairs(o.get("val"), ":")) {
            values.put(v[0], v[1]);
        }
        for (String[] m : pairs(o.get("map"), ">")) {
            if (p.containsKey(m[0])) {
                row.put(m[1], values.getOrDefault(p.get(m[0]), p.get(m[0])));
            }
        }
        for (String[] f : pairs(urls.isEmpty() ? null : o.get("file"), ".")) {
            row.put(f[0], f[0].equals(f[1]) ? urls.get(0) : new LinkedHashMap<>(Map.of(f[1], urls.get(0))));
        }
    }

    private Map<String, Object> first(List<Map<String, Object>> rows, Map<String, String> o, Map<String, String> p) {
        for (Map<String, Object> r : rows) {
            if (matches(r, o, p)) {
                return r;
            }
        }
        return null;
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> o, Map<String, String> p) {
        for (String[] k : pairs(o.get("key"), ">")) {
            boolean optional = k[0].endsWith("?");
            String name = k[0].replace("?", "");
            String field = k[1].replace("?", "");
            if (blank(p.get(name)) ? !optional : !p.get(name).equals(str(row.get(field)))) {
                return false;
            }
        }
        for (String[] w : pairs(o.get("where"), "=")) {
            if (!w[1].equals(str(row.get(w[0])))) {
                return false;
            }
        }
        return true;
    }

    // a copy of the row as it is answered: never its password, only the picked fields when there are some
    private static Map<String, Object> shown(Map<String, Object> row, Map<String, String> o) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.remove("password");
        if (o.containsKey("pick")) {
            out.keySet().retainAll(Arrays.asList(o.get("pick").split(",")));
        }
        return out;
    }

    private static void copy(Map<String, Object> from, String spec, Map<String, Object> to) {
        for (String[] f : pairs(spec, ">")) {
            to.put(f[1], from == null ? "" : str(from.get(f[0])));
        }
    }

    private static String next(List<Map<String, Object>> rows, String id) {
        long max = 0;
        for (Map<String, Object> r : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(r.get(id))));
            } catch (NumberFormatException e) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    private static Map<String, Object> reply(int code, String message, Object data, int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status_code", code);
        r.put("message", message);
        r.put("status", status);
        r.put("data", data);
        return r;
    }

    private static Map<String, String> options(String spec) {
        Map<String, String> o = new HashMap<>();
        for (String t : spec.trim().split("\\s+")) {
            int i = t.indexOf('=');
            if (!t.isEmpty()) {
                o.put(i < 0 ? t : t.substring(0, i), i < 0 ? "" : t.substring(i + 1));
            }
        }
        return o;
    }

    // "a>b,c" as [a,b],[c,c] (the separator splits once)
    private static List<String[]> pairs(String spec, String sep) {
        List<String[]> out = new ArrayList<>();
        if (spec != null) {
            for (String s : spec.split(",")) {
                int i = s.indexOf(sep);
                out.add(i < 0 ? new String[]{s, s} : new String[]{s.substring(0, i), s.substring(i + sep.length())});
            }
        }
        return out;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // text parts become parameters; parts with a file name are kept and served back under /files/
    private void multipart(byte[] b, String type, Map<String, String> p, List<String> urls) {
        byte[] delim = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0 && i + delim.length + 2 <= b.length && b[i + delim.length] != '-') {
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), i);
            int next = head < 0 ? -1 : indexOf(b, delim, head);
            if (next < 0) {
                return;
            }
            String headers = new String(b, i, head - i, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, head + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String stored = (uploads.size() + 1) + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(stored, data);
                urls.add(files + stored);
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, Object> object(JsonElement e) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            m.put(f.getKey(), plain(f.getValue()));
        }
        return m;
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            return object(e);
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(plain(x));
            }
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive v = e.getAsJsonPrimitive();
        if (v.isNumber()) {
            BigDecimal d = v.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        return v.isBoolean() ? (Object) v.getAsBoolean() : v.getAsString();
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double ? new BigDecimal(o.toString()).stripTrailingZeros().toPlainString() : o.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
