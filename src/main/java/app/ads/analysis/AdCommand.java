/*
 * Base for named commands: a subclass answers execute with a string reply, given the calling
 * package, its SDK version and a JSON argument.
 */
package app.ads.analysis;

import android.content.Context;

import org.json.JSONException;

/**
 * A named command that the kit answers for a calling package.
 */
public abstract class AdCommand {
    protected final String name;

    public AdCommand(String name) {
        this.name = name;
    }

    public abstract String execute(Context context, String packageName, String sdkVersion, String json)
            throws JSONException;
}
