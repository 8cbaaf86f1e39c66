// Stand-in for the Gmail API server (gmail/v1), which can't be had here: the endpoints the app calls
// (messages list/get/send/trash/modify/delete; drafts create/list/send/delete), on the shared
// StubServer. Each mail is a file <data folder>/gmail/<userId>/<id>.json holding its id, thread,
// labels, date and raw MIME (base64url); a draft is a mail labelled DRAFT whose draft id is "r" + its id.
package stubserver.gmail;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import stubserver.StubServer;

public class GmailHandler implements HttpHandler {
    /** The path prefix the Gmail client's requests start with, after its root URL. */
    public static final String PREFIX = "/gmail/v1/users/";

    private final File root;
    private final Gson gson = new Gson();

    public GmailHandler(File dataFolder) {
        root = new File(dataFolder, "gmail");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        String method = exchange.getRequestMethod();
        File box = new File(root, path[0]);
        box.mkdirs();
        // The client gzips what it posts; a POST without content (trash) reads as no body.
        InputStream in = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
            ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody();
        JsonElement sent = method.equals("POST")
            ? gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class) : null;
        JsonObject body = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : null;
        Object answer = null;
        if (path.length == 2 && path[1].equals("messages") && method.equals("GET")) {
            answer = page(exchange, box, "messages", label(query(exchange, "q")), false);
        } else if (path.length == 3 && path[1].equals("messages") && path[2].equals("send")) {
            answer = store(box, body, "SENT");
        } else if (path.length == 3 && path[1].equals("messages") && method.equals("GET")) {
            answer = read(box, path[2]);
        } else if (path.length == 3 && path[1].equals("messages") && method.equals("DELETE")) {
            answer = new File(box, path[2] + ".json").delete() ? "" : null;
        } else if (path.length == 4 && path[1].equals("messages") && path[3].equals("trash")) {
            answer = relabel(box, path[2], new String[]{"TRASH"}, new String[]{"INBOX", "SENT", "SPAM", "DRAFT"});
        } else if (path.length == 4 && path[1].equals("messages") && path[3].equals("modify")) {
            answer = relabel(box, path[2], strings(body, "addLabelIds"), strings(body, "removeLabelIds"));
        } else if (path.length == 2 && path[1].equals("drafts") && method.equals("GET")) {
            answer = page(exchange, box, "drafts", "DRAFT", true);
        } else if (path.length == 2 && path[1].equals("drafts") && method.equals("POST")) {
            answer = draft(store(box, body.getAsJsonObject("message"), "DRAFT"));
        } else if (path.length == 3 && path[1].equals("drafts") && path[2].equals("send")) {
            answer = relabel(box, body.get("id").getAsString().substring(1), new String[]{"SENT"}, new String[]{"DRAFT"});
        } else if (path.length == 3 && path[1].equals("drafts") && method.equals("DELETE")) {
            answer = new File(box, path[2].substring(1) + ".json").delete() ? "" : null;
        }
        if (answer == null) {
            StubServer.send(exchange, 404, "application/json", "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}".getBytes());
        } else if (answer.equals("")) {
            StubServer.send(exchange, 204, "application/json", new byte[0]);
        } else {
            StubServer.send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    /** The label a search such as "in:inbox" lists. */
    private static String label(String q) {
        String name = q == null ? "inbox" : q.substring(q.indexOf(':') + 1).toUpperCase();
        return name.equals("DRAFTS") ? "DRAFT" : name;
    }

    /** One page of the mail carrying {@code label}, newest first; the page token is an offset. */
    private JsonObject page(HttpExchange exchange, File box, String key, String label, boolean drafts) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        File[] files = box.listFiles();
        for (File file : files == null ? new File[0] : files) {
            JsonObject mail = gson.fromJson(Files.readString(file.toPath()), JsonObject.class);
            if (mail.getAsJsonArray("labelIds").toString().contains("\"" + label + "\"")) found.add(mail);
        }
        found.sort((a, b) -> Long.compare(b.get("internalDate").getAsLong(), a.get("internalDate").getAsLong()));
        String token = query(exchange, "pageToken");
        String max = query(exchange, "maxResults");
        int from = token == null ? 0 : Integer.parseInt(token);
        int to = Math.min(found.size(), from + (max == null ? 100 : Integer.parseInt(max)));
        JsonArray list = new JsonArray();
        for (JsonObject mail : found.subList(from, to)) {
            JsonObject ref = new JsonObject();
            ref.add("id", mail.get("id"));
            ref.add("threadId", mail.get("threadId"));
            list.add(drafts ? draft(ref) : ref);
        }
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        if (to < found.size()) answer.addProperty("nextPageToken", String.valueOf(to));
        answer.addProperty("resultSizeEstimate", found.size());
        return answer;
    }

    private JsonObject read(File box, String id) throws IOException {
        File file = new File(box, id + ".json");
        return file.isFile() ? gson.fromJson(Files.readString(file.toPath()), JsonObject.class) : null;
    }

    private JsonObject store(File box, JsonObject message, String label) throws IOException {
        long now = System.currentTimeMillis();
        String id = Long.toHexString(now) + box.list().length;
        JsonObject mail = new JsonObject();
        mail.addProperty("id", id);
        mail.addProperty("threadId", message.has("threadId") ? message.get("threadId").getAsString() : id);
        JsonArray labels = new JsonArray();
        labels.add(label);
        mail.add("labelIds", labels);
        mail.addProperty("internalDate", String.valueOf(now));
        mail.add("raw", message.get("raw"));
        Files.writeString(new File(box, id + ".json").toPath(), gson.toJson(mail));
        return mail;
    }

    private JsonObject relabel(File box, String id, String[] add, String[] remove) throws IOException {
        JsonObject mail = read(box, id);
        if (mail == null) return null;
        JsonArray labels = mail.getAsJsonArray("labelIds");
        for (String name : remove) labels.remove(new com.google.gson.JsonPrimitive(name));
        for (String name : add) if (!labels.contains(new com.google.gson.JsonPrimitive(name))) labels.add(name);
        Files.writeString(new File(box, id + ".json").toPath(), gson.toJson(mail));
        return mail;
    }

    private static JsonObject draft(JsonObject message) {
        JsonObject draft = new JsonObject();
        draft.addProperty("id", "r" + message.get("id").getAsString());
        draft.add("message", message);
        return draft;
    }

    private static String[] strings(JsonObject body, String key) {
        if (body == null || !body.has(key)) return new String[0];
        JsonArray array = body.getAsJsonArray(key);
        String[] all = new String[array.size()];
        for (int i = 0; i < all.length; i++) all[i] = array.get(i).getAsString();
        return all;
    }
}
