package com.garronia.pi6000.ua.cas.client.validation;

import com.garronia.pi6000.ua.cas.client.util.CommonUtils;

import java.beans.PropertyEditorSupport;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * PropertyEditor to take a newline delimited list of proxy chains and set the backing data type correctly.
 */
public final class ProxyListEditor extends PropertyEditorSupport {
    /**
     * This method takes a newline delimited list of space delimited proxy chains and puts it into a List object.
     *
     * @param text The newline delimited list of space delimited proxy chains.
     */
    @Override
	public void setAsText(final String text) throws IllegalArgumentException {
        // Reads the text line by line. Blank or whitespace-only lines are skipped, so empty text
        // gives an empty ProxyList.
        final BufferedReader reader = new BufferedReader(new StringReader(text));
        final List proxies = new ArrayList();

        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (CommonUtils.isNotBlank(line)) {
                    // Each remaining line becomes one chain: trimmed, then split on single spaces
                    // into an array of proxy identifiers.
                    proxies.add(line.trim().split(" "));
                }
            }
        } catch (IOException e) {
            // should never happen on a StringReader
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                // should never happen
            }
        }

        // Runs after the reader is closed, and also when reading ended early.
        setValue(new ProxyList(proxies));
    }
}
