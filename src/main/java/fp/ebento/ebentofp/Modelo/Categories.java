package fp.ebento.ebentofp.Modelo;

/**
 * A row of the Categories table. Used by the DAOs in Storage.
 */
public class Categories {
    private int id;
    /**
     * categories is a single text value, not a list. The id is an int, unlike the text ids of
     * Content and Schedule.
     */
    private String categories;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
