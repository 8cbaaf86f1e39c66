// Stand-in for the Microsoft Graph mail API (graph.microsoft.com/v1.0, which can't be had here): a
// handler for the shared StubServer that answers the calls of mail2.OutlookMailService for one
// signed-in user. The mailbox (the profile and the folders' messages) is read from mailbox.json in
// its data folder and kept in memory: sent mail, drafts, replies, deletes and read marks change it.
// Actions may be named with their namespace (me/microsoft.graph.sendMail). Requests without the
// access token given to the constructor get 401.
package stubserver.outlook;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer;

public class GraphHandler implements HttpHandler {
    private final String prefix;
    private final String token;
    private final JsonObject me;
    private final JsonObject folders;

    /** Answers requests under {@code prefix} (the Graph base URL's path) from {@code dataDir}/mailbox.json. */
    public GraphHandler(String prefix, File dataDir, String token) throws IOException {
        this.prefix = prefix;
        this.token = token;
        String text = new String(Files.readAllBytes(new File(dataDir, "mailbox.json").toPath()), StandardCharsets.UTF_8);
        JsonObject box = JsonParser.parseString(text).getAsJsonObject();
        me = box.getAsJsonObject("me");
        folders = box.getAsJsonObject("folders");
    }

    public synchronized JsonArray folder(String name) {
        if (!folders.has(name)) folders.add(name, new JsonArray());
        return folders.getAsJsonArray(name);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        if (!("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            json(ex, 401, error("InvalidAuthenticationToken", "Access token is empty or invalid."));
            return;
        }
        String[] p = ex.getRequestURI().getPath().substring(prefix.length()).replaceAll("^/+", "")
            .replace("microsoft.graph.", "").split("/");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        JsonObject body = method.equals("GET") || method.equals("DELETE") ? null
            : JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (p.length == 1 && p[0].equals("me")) {
            json(ex, 200, me);
        } else if (p.length == 4 && p[1].equals("mailFolders") && p[3].equals("messages")) {
            // Graph takes system query options with or without their $; the service sends orderby.
            List<JsonElement> all = ordered(folder(p[2]), query.getOrDefault("$orderby", query.get("orderby")));
            int skip = Integer.parseInt(query.getOrDefault("$skip", "0"));
            int top = Integer.parseInt(query.getOrDefault("$top", "20"));
            JsonArray page = new JsonArray();
            for (int i = skip; i < all.size() && i < skip + top; i++) page.add(all.get(i));
            JsonObject list = new JsonObject();
            list.add("value", page);
            json(ex, 200, list);
        } else if (p.length == 5 && p[1].equals("mailFolders") && method.equals("DELETE")) {
            JsonObject message = remove(p[2], p[4]);
            if (message == null) { json(ex, 404, error("ErrorItemNotFound", "Not found")); return; }
            // As on Graph, a deleted message moves to Deleted Items, and from there it is gone.
            if (!p[2].equals("deleteditems")) folder("deleteditems").add(message);
            StubServer.send(ex, 204, "application/json", new byte[0]);
        } else if (p.length == 5 && p[1].equals("mailFolders") && method.equals("PATCH")) {
            JsonObject message = find(p[2], p[4]);
            if (message == null) { json(ex, 404, error("ErrorItemNotFound", "Not found")); return; }
            body.entrySet().forEach(e -> message.add(e.getKey(), e.getValue()));
            json(ex, 200, message);
        } else if (p.length == 2 && p[1].equals("sendMail")) {
            JsonObject message = stored(body.getAsJsonObject("message"), false);
            if (!body.has("saveToSentItems") || body.get("saveToSentItems").getAsBoolean()) folder("sentitems").add(message);
            StubServer.send(ex, 202, "application/json", new byte[0]);
        } else if (p.length == 2 && p[1].equals("messages") && method.equals("POST")) {
            JsonObject draft = stored(body, true);
            folder("drafts").add(draft);
            json(ex, 201, draft);
        } else if (p.length == 4 && p[1].equals("messages") && p[3].equals("reply")) {
            JsonObject original = findAnywhere(p[2]);
            if (original == null) { json(ex, 404, error("ErrorItemNotFound", "Not found")); return; }
            JsonObject reply = stored(body.has("message") ? body.getAsJsonObject("message") : new JsonObject(), false);
            if (!reply.has("subject") || reply.get("subject").isJsonNull()) reply.addProperty("subject", "RE: " + original.get("subject").getAsString());
            folder("sentitems").add(reply);
            StubServer.send(ex, 202, "application/json", new byte[0]);
        } else if (p.length >= 4 && p[1].equals("messages") && p[3].equals("attachments")) {
            JsonObject message = findAnywhere(p[2]);
            JsonArray attachments = message == null || !message.has("attachments") ? new JsonArray() : message.getAsJsonArray("attachments");
            if (p.length == 4) {
                JsonObject list = new JsonObject();
                list.add("value", attachments);
                json(ex, 200, list);
                return;
            }
            for (JsonElement a : attachments) {
                if (a.getAsJsonObject().get("id").getAsString().equals(p[4])) { json(ex, 200, a.getAsJsonObject()); return; }
            }
            json(ex, 404, error("ErrorItemNotFound", "Not found"));
        } else {
            json(ex, 404, error("ResourceNotFound", "Unsupported request"));
        }
    }

    /** A new message as the mailbox keeps it: an id, the user as sender, a preview, and its attachments' ids. */
    private JsonObject stored(JsonObject message, boolean draft) {
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("isDraft", draft);
        message.addProperty("isRead", true);
        String now = Instant.now().toString();
        message.addProperty("createdDateTime", now);
        message.addProperty("lastModifiedDateTime", now);
        JsonObject address = new JsonObject();
        address.addProperty("name", me.get("displayName").getAsString());
        address.addProperty("address", me.get("userPrincipalName").getAsString());
        JsonObject sender = new JsonObject();
        sender.add("emailAddress", address);
        message.add("sender", sender);
        String content = message.has("body") ? message.getAsJsonObject("body").get("content").getAsString() : "";
        message.addProperty("bodyPreview", content.replaceAll("<[^>]*>", "").trim());
        if (message.has("attachments")) {
            for (JsonElement a : message.getAsJsonArray("attachments")) {
                JsonObject attachment = a.getAsJsonObject();
                attachment.addProperty("id", UUID.randomUUID().toString());
                String bytes = attachment.has("contentBytes") ? attachment.get("contentBytes").getAsString() : "";
                attachment.addProperty("size", java.util.Base64.getDecoder().decode(bytes).length);
            }
        }
        return message;
    }

    /** The messages in the order that {@code orderBy} names ("field" or "field desc"), else as kept. */
    private static List<JsonElement> ordered(JsonArray messages, String orderBy) {
        List<JsonElement> list = new ArrayList<>();
        messages.forEach(list::add);
        if (orderBy == null) return list;
        String[] by = orderBy.trim().split("\\s+");
        // The mailbox's date-times are ISO-8601 in UTC, so their text sorts as their time.
        Comparator<JsonElement> order = Comparator.comparing(m -> m.getAsJsonObject().has(by[0])
            ? m.getAsJsonObject().get(by[0]).getAsString() : "");
        list.sort(by.length > 1 && by[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        return list;
    }

    private JsonObject find(String folderName, String id) {
        for (JsonElement m : folder(folderName)) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findAnywhere(String id) {
        for (String name : folders.keySet()) {
            JsonObject m = find(name, id);
            if (m != null) return m;
        }
        return null;
    }

    private JsonObject remove(String folderName, String id) {
        JsonObject m = find(folderName, id);
        if (m != null) folder(folderName).remove(m);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static JsonObject error(String code, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        JsonObject outer = new JsonObject();
        outer.add("error", inner);
        return outer;
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        StubServer.send(ex, code, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
