/*
 * Empty class: Gson yields an instance that keeps none of the reply's values.
 */
package com.galvetia.patanartsincollege.model;

public class ModelResponceQuiz {
}
