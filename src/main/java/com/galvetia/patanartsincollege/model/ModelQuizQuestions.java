/*
 * Gson model for one quiz question: the question text, four options from "answer_a" to "answer_d",
 * and the identifiers "id", "q_n" and "ques_id". All are strings except "status", which is a
 * primitive int.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelQuizQuestions {

    /**
     * A missing or null "status" leaves 0, because Gson never assigns null to a primitive field.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer_a")
    @Expose
    private String answerA;
    @SerializedName("answer_b")
    @Expose
    private String answerB;
    @SerializedName("answer_c")
    @Expose
    private String answerC;
    @SerializedName("answer_d")
    @Expose
    private String answerD;
    @SerializedName("q_n")
    @Expose
    private String qN;
    @SerializedName("ques_id")
    @Expose
    private String quesId;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    /**
     * The getter keeps the lowercase q of the field, so it is named getqN rather than getQN.
     */
    public String getqN() {
        return qN;
    }

    public String getQuesId() {
        return quesId;
    }

}
