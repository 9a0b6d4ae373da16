/*
 * Precompiled case-insensitive pattern that extracts the requesttoken value from HTML markup.
 */
package app.account;

import mm.Regex;
import mm.RegexOption;

public abstract class RequestTokenRegex {
    public static final Regex REQUEST_TOKEN_PATTERN;

    static {
        RegexOption ignoreCase = RegexOption.IGNORE_CASE;
        // Group 1 captures the quoted token from either a name attribute pair or a meta tag.
        REQUEST_TOKEN_PATTERN = new Regex("(?i)(?:name=[\"']requesttoken[\"']\\s+value|<meta\\s+name=[\"']requesttoken[\"']\\s+content)=[\"']([^\"']+)[\"']", 0);
    }
}
