package in.brivavex.diabecare01.app008;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
    private String xmlBase;
    private String feedBase;
    boolean enabled;
    boolean hasDate;
    String channelImage;
    long id;
    boolean preserve = false;
    String title;
    String link;
    String mediaLink;
    String thumb;
    String description;
    String content;
    String pubDate;
    String updated;
    String encoded;
    String defaultPubDate;
    boolean valid;
    ContentResolver resolver;

    FeedEntry(ContentResolver contentResolver, long id, boolean enabled, boolean preserve) {
        this.enabled = enabled;
        this.resolver = contentResolver;
        this.id = id;
        this.preserve = preserve;
        this.defaultPubDate = DateUtil.currentDate();
        reset();
        this.feedBase = "";
        this.channelImage = "";
    }

    public final void reset() {
        this.title = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        this.pubDate = this.defaultPubDate;
        this.updated = "";
        this.encoded = "";
        this.xmlBase = "";
        this.valid = true;
        this.hasDate = false;
    }

    // Keys are compared by reference; callers pass the string constants.
    public final void set(String key, String value) {
        if (key == "title") {
            this.title = value;
        } else if (key == "link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.link = value;
                } else {
                    this.link = this.xmlBase + "/" + value;
                }
            }
            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if (key == "media_link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.mediaLink = value;
                } else {
                    this.mediaLink = this.xmlBase + "/" + value;
                }
            }
            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if (key == "description") {
            if (!this.description.equals("")) {
                this.description += " ";
            }
            this.description += value;
        } else if (key == "content") {
            if (!this.content.equals("")) {
                this.content += " ";
            }
            this.content += value;
        } else if (key == "pubdate") {
            this.hasDate = true;
            this.pubDate = DateUtil.normalize(value);
        } else if (key == "updated") {
            this.hasDate = true;
            this.updated = DateUtil.normalize(value);
        } else if (key == "thumb") {
            this.thumb = value;
        } else if (key == "encoded") {
            this.encoded = value;
        } else if (key == "xmlbase") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            if (this.xmlBase.equals("")) {
                if (this.feedBase.equals("")) {
                    this.xmlBase = value;
                } else {
                    this.xmlBase = this.feedBase + "/" + value;
                }
            } else {
                this.xmlBase = this.xmlBase + "/" + value;
            }
        } else if (key == "feed_xmlbase") {
            // Drop a trailing file name so only the directory remains.
            int lastSlash = value.lastIndexOf("/");
            if (!(lastSlash == -1 || value.indexOf(".", lastSlash) == -1)) {
                value = value.substring(0, lastSlash);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            this.feedBase = value;
        } else if (key == "channel_image") {
            this.channelImage = value;
        }
    }

    final boolean findThumbnail(String html) {
        if (this.thumb == null || this.thumb.equals("")) {
            Document document = Jsoup.parse(html);
            if (document == null) {
                document = Jsoup.parseBodyFragment(html);
            }
            if (document != null) {
                Element image = document.select("img").first();
                if (image != null) {
                    this.thumb = image.attr("src");
                }
            }
            if (!(this.thumb == null || this.thumb.equals(""))) {
                return true;
            }
        }
        return false;
    }
}
