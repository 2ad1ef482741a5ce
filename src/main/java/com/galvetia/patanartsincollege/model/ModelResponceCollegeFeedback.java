/*
 * Declares no fields, so Gson parses any JSON object into an empty instance.
 */
package com.galvetia.patanartsincollege.model;

public class ModelResponceCollegeFeedback {
}
