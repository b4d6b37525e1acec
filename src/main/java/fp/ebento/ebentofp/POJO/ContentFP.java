/*
 * Gson target for one event as the server sends it. Each field is bound to its JSON key by
 * SerializedName, and begin and end are read straight into Date values. The two nested types carry
 * the speaker image and the cost name and amount.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One event of a schedule group. Categories and speakers start empty; costs stay null when the
 * key is missing, which RetrofitActions shows as "price not available".
 */
public class ContentFP {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("begin")
    @Expose
    private Date begin;
    @SerializedName("end")
    @Expose
    private Date end;
    /**
     * The Java name differs from the JSON key "categories". The initializer leaves an empty list
     * when the key is absent, so callers can loop without a null check.
     */
    @SerializedName("categories")
    @Expose
    private List<String> categorie = new ArrayList<>();
    @SerializedName("speakers")
    @Expose
    private List<Speaker> speakers = new ArrayList<>();
    /**
     * No initializer, so this stays null when the key is missing, unlike the two lists above.
     */
    @SerializedName("costs")
    @Expose
    private List<Cost> costs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPlace() {
        return place;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    public List<String> getCategorie() {
        return categorie;
    }

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public List<Cost> getCosts() {
        return costs;
    }

    /**
     * Static, so Gson can build it without an enclosing ContentFP. Only img is read; any other
     * keys in a speaker object are ignored.
     */
    public static class Speaker {
        @SerializedName("img")
        @Expose
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * The amount is kept as text, so a value like "150.00" reaches the screen exactly as the
     * server wrote it.
     */
    public static class Cost {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("cost")
        @Expose
        private String cost;

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }
    }
}
