// Part of the stand-in for the app's server, which cannot be had here (see PingDianServer and the README).
package server;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.PingDianServer.Call;

/**
 * The H5 pages the app opens: /h5/&lt;name&gt;.html (a file under h5/ beside the data file, or a
 * list of the library's articles for the library sections), /res/info/&lt;id&gt; (an article or a
 * public composition) and /redpacket/&lt;path&gt; (a red packet campaign).
 */
class Pages {

    private static final String[][] SECTIONS = {
            {"material", "024", "作文素材"}, {"modelEssay", "013", "范文参考"},
            {"writingSkill", "026", "写作技法"}, {"searchComp", "", "搜作文"}};

    private final PingDianServer server;

    Pages(PingDianServer server) {
        this.server = server;
    }

    byte[] page(String path, Call c) throws IOException {
        String html = null;
        synchronized (server.store) {
            if (path.matches("/h5/\\w+\\.html")) {
                File f = new File(server.dir, path.substring(1));
                if (f.isFile()) return Files.readAllBytes(f.toPath());
                html = section(path.substring(4, path.length() - 5), c.get("q"));
            } else if (path.startsWith("/res/info/")) {
                html = info(path.substring(10));
            } else if (path.startsWith("/redpacket/")) {
                html = redpacket(path.substring(11));
            }
        }
        return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String section(String name, String q) {
        for (String[] s : SECTIONS) {
            if (!s[0].equals(name)) continue;
            List<JSONObject> found = server.store.all("articles", a -> (s[1].isEmpty() || s[1].equals(a.getString("type")))
                    && (q.isEmpty() || (a.getString("title") + a.getString("content")).contains(q)));
            StringBuilder body = new StringBuilder("<form><input name=\"q\" value=\"" + esc(q) + "\"></form><ul>");
            for (JSONObject a : found) {
                body.append("<li><a href=\"/res/info/").append(a.getString("cid")).append("\">")
                        .append(esc(a.getString("title"))).append("</a> ").append(esc(a.getString("author"))).append("</li>");
            }
            return html(s[2], body + "</ul>");
        }
        return null;
    }

    private String info(String id) {
        JSONObject a = server.store.find("articles", "cid", id);
        if (a != null) {
            return html(a.getString("title"), "<p>" + esc(a.getString("author")) + " " + esc(a.getString("time"))
                    + "</p><div>" + a.getString("content") + "</div>");
        }
        a = server.store.find("compositions", "cid", id);
        if (a == null || !a.getBooleanValue("public")) return null;
        JSONObject author = server.store.find("users", "udid", a.getString("udid"));
        return html(a.getString("title"), "<p>" + esc(author == null ? "" : author.getString("nickname")) + " "
                + esc(a.getString("time")) + "</p><p>" + esc(a.getString("content")) + "</p>");
    }

    private String redpacket(String path) {
        for (String key : new String[]{"homeRedpacket", "newUserRedpacket"}) {
            JSONObject p = server.store.data.getJSONObject(key);
            if (p != null && path.equals(p.getString("path"))) {
                return html(p.getString("name"), "<p>金额：" + esc(p.getString("amount")) + "元</p><p>有效期："
                        + esc(p.getString("startTime")) + " 至 " + esc(p.getString("endTime")) + "</p>");
            }
        }
        return null;
    }
}
