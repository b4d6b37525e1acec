/*
 * Mutable bean for one Speakers row with five text fields; nothing is checked or derived.
 */
package fp.ebento.ebentofp.Modelo;

/**
 * A row of the Speakers table. Used by the DAOs in Storage.
 */
public class Speakers {
    private String id;
    private String name;
    /**
     * Kept as given; this class neither loads nor checks what the text points to.
     */
    private String img;
    private String cargo;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
