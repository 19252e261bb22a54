package in.brivavex.diabecare01.app008;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps that take an intent, the most chosen first. Each choice is a line, the app's component,
 * in a history file of the app's files, so the order holds the next time the app runs.
 */
public final class ActivityChooserModel {
    private static final Map<String, ActivityChooserModel> MODELS = new HashMap<String, ActivityChooserModel>();

    private final Context context;
    private final String historyFileName;
    private final List<String> history = new ArrayList<String>();
    private final List<ResolveWeight> activities = new ArrayList<ResolveWeight>();
    private Intent intent;
    ShareCheck shareCheck;

    ActivityChooserModel(Context context, String historyFileName) {
        this.context = context;
        this.historyFileName = historyFileName;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(historyFileName), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    this.history.add(line);
                }
            } finally {
                reader.close();
            }
        } catch (FileNotFoundException e) {
            // no choice made yet
        } catch (IOException e) {
            // the history read so far counts
        }
    }

    /** One model per history file. */
    public static ActivityChooserModel get(Context context, String historyFileName) {
        synchronized (MODELS) {
            ActivityChooserModel model = MODELS.get(historyFileName);
            if (model == null) {
                model = new ActivityChooserModel(context.getApplicationContext(), historyFileName);
                MODELS.put(historyFileName, model);
            }
            return model;
        }
    }

    /** Lists the apps that resolve the intent. */
    public void setIntent(Intent intent) {
        this.intent = intent;
        this.activities.clear();
        for (ResolveInfo info : this.context.getPackageManager().queryIntentActivities(intent, 0)) {
            this.activities.add(new ResolveWeight(this, info));
        }
        sort();
    }

    private static String component(ResolveInfo info) {
        return info.activityInfo.packageName + "/" + info.activityInfo.name;
    }

    /** Weighs each app by its choices in the history, the heaviest first. */
    private void sort() {
        for (ResolveWeight activity : this.activities) {
            activity.weight = Collections.frequency(this.history, component(activity.resolveInfo));
        }
        Collections.sort(this.activities);
    }

    public int getActivityCount() {
        return this.activities.size();
    }

    public ResolveInfo getActivity(int index) {
        return this.activities.get(index).resolveInfo;
    }

    /**
     * Records the choice of the app at index and gives the shared intent aimed at it, or null when
     * the ShareCheck takes the choice.
     */
    public Intent chooseActivity(int index) {
        if (this.shareCheck != null && this.shareCheck.check()) {
            return null;
        }
        ActivityInfo chosen = getActivity(index).activityInfo;
        String component = component(getActivity(index));
        this.history.add(component);
        try {
            FileOutputStream out = this.context.openFileOutput(this.historyFileName, Context.MODE_APPEND);
            try {
                out.write((component + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the choice still counts while the app runs
        }
        sort();
        Intent choice = new Intent(this.intent);
        choice.setComponent(new ComponentName(chosen.packageName, chosen.name));
        return choice;
    }
}
