package com.galvetia.patanartsincollege.model;

/**
 * Has no fields, so Gson maps nothing from a reply parsed into this type.
 */
public class ModelResponseCheckLogin {
}
