/*
 * Realm model for one survey question: the survey it belongs to, a text, an integer range given by
 * min_value and max_value, and the integer answer stored for it. The class stores whatever answer
 * it is given and does not check it against the range.
 */
package fp.ebento.ebentofp.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMContentSurvey extends RealmObject {
    /**
     * Each question row has its own id, while id_encuesta groups rows into one survey.
     */
    @PrimaryKey
    private String id ;
    private String id_encuesta;
    /**
     * Plain int fields default to 0 when not set.
     */
    private int min_value;
    private int max_value;
    private String pregunta;
    private int answer;

    public RLMContentSurvey() { }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_encuesta() {
        return id_encuesta;
    }

    public void setId_encuesta(String id_encuesta) {
        this.id_encuesta = id_encuesta;
    }

    public int getMin_value() {
        return min_value;
    }

    public void setMin_value(int min_value) {
        this.min_value = min_value;
    }

    public int getMax_value() {
        return max_value;
    }

    public void setMax_value(int max_value) {
        this.max_value = max_value;
    }


    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
