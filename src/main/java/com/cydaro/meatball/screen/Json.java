package com.cydaro.meatball.screen;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The game's JSON mapper; it reads and writes fields, so private ones are kept too.
 */
public final class Json {
    /**
     * With field visibility ANY, Jackson reads and writes non-public fields without setters, such
     * as CrossPromoJson's private ones.
     */
    public static final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
}
