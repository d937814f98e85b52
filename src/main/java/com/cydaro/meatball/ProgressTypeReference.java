/*
 * A Jackson type token for a HashMap from String keys to LevelInfo.
 */
package com.cydaro.meatball;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

final class ProgressTypeReference extends TypeReference<HashMap<String, LevelInfo>> {
}
