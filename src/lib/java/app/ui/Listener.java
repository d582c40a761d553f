/*
 * Interface adding no members to Callback; sendWithDefaults delivers payloads to it.
 */
package app.ui;

import base.Callback;

public interface Listener extends Callback {}
