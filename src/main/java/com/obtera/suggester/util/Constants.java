package com.obtera.suggester.util;

/**
 * <p>Constants shared by the suggesters.</p>
 */
public interface Constants {
}
