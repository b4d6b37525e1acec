/*
 * One schedule group from the event API: a title and the ContentFP events under it, which
 * getContent in RetrofitActions walks to build Realm rows.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleResp {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private List<ContentFP> content = new ArrayList<>();

    /**
     * The class has no no-argument constructor, so Gson creates instances without running
     * constructors or field initializers. A reply without "content" therefore leaves the list
     * null, not empty.
     */
    public ScheduleResp(String title, List<ContentFP> content) {
        this.title = title;
        this.content = content;
    }

    /**
     *
     * @return
     *     The content
     */
    public List<ContentFP> getContent() {
        return content;
    }

    /**
     *
     * @param content
     *     The content
     */
    public void setContent(List<ContentFP> content) {
        this.content = content;
    }

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
