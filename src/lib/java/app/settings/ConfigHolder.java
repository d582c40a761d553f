/*
 * Holder that wraps a single ConfigData reference set at construction.
 */
package app.settings;

import app.profile.ConfigData;

public final class ConfigHolder {
    public final ConfigData config;

    public ConfigHolder(ConfigData config) {
        this.config = config;
    }
}
