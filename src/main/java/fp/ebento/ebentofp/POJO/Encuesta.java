/*
 * Wraps one FPSurvey under the "encuesta" key of the public survey reply. getSurvey in
 * RetrofitActions reads its id and its question list.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Encuesta {

    /**
     * Starts as an empty FPSurvey, which stays in place when the reply has no "encuesta" key.
     */
    @SerializedName("encuesta")
    @Expose
    private FPSurvey encuesta = new FPSurvey();

    /**
     *
     * @return
     *     The encuesta
     */
    public FPSurvey getEncuesta() {
        return encuesta;
    }

    /**
     *
     * @param encuesta
     *     The encuesta
     */
    public void setEncuesta(FPSurvey encuesta) {
        this.encuesta = encuesta;
    }
}
