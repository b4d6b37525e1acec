/*
 * Carries the survey's title, intro message, end message and skip-intro flag, each bound by Gson
 * to a snake_case JSON key and exposed through plain getters and setters.
 */
package com.androidadvance.androidsurvey.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyProperties implements Serializable{
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("intro_message")
    @Expose
    private String introMessage;

    @SerializedName("end_message")
    @Expose
    private String endMessage;

    /**
     * Boxed Boolean, so it stays null when the JSON has no "skip_intro" key, and unboxing it
     * directly, for example in an if test, throws NullPointerException in that case.
     */
    @SerializedName("skip_intro")
    @Expose
    private Boolean skipIntro;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroMessage() {
        return introMessage;
    }
    public void setIntroMessage(String introMessage) {
        this.introMessage = introMessage;
    }

    public String getEndMessage() {
        return endMessage;
    }
    public void setEndMessage(String endMessage) {
        this.endMessage = endMessage;
    }

    public Boolean getSkipIntro() {
        return skipIntro;
    }
    public void setSkipIntro(Boolean skipIntro) {
        this.skipIntro = skipIntro;
    }
}
