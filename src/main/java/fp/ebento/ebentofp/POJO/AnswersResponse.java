/*
 * Holds survey answers under the JSON key "answers". The Object type lets Gson send and read any
 * JSON shape, and the class serves as both the request body and the reply type of createSurvey.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswersResponse {
    @SerializedName("answers")
    @Expose
    private Object answers;

    /**
     * @return The answers
     */
    public Object getAnswers() {
        return answers;
    }

    /**
     * @param answers The answers
     */
    public void setAnswers(Object answers) {
        this.answers = answers;
    }
}
