package com.obtera.util;

/**
 * <p>The type of the configuration kept by the suggesters and the tokenizers.</p>
 */
public interface Configuration {
}
