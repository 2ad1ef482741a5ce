/*
 * Holds one feedback question as Gson deserializes it: the question text, up to five answer
 * options a to e, and the ids and status that come with it. There are only getters, so values come
 * solely from deserialization. A key missing from the JSON leaves its String null. status is an
 * int, so a missing status reads as 0 and a non-numeric one makes parsing fail.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modelcollegefeedback {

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
    @SerializedName("answer_e")
    @Expose
    private String answerE;
    @SerializedName("q_n")
    @Expose
    private String q_n;
    @SerializedName("feedback_ques_id")
    @Expose
    private String feedback_ques_id;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("id")
    @Expose
    private String id;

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

    public String getAnswerE() {
        return answerE;
    }

    public String getQ_n() {
        return q_n;
    }

    public String getFeedback_ques_id() {
        return feedback_ques_id;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

}
