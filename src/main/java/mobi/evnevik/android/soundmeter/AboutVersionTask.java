/*
 * Runnable that writes the app's version onto the About screen. It asks the PackageManager for
 * this package's info, then appends versionName, a dot and versionCode to the about_version text
 * view, so versionName "2.1" with versionCode 7 adds "2.1.7".
 */
package mobi.evnevik.android.soundmeter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import mobi.evnevik.adroid.soundmeter.R;

final class AboutVersionTask implements Runnable
{
    final About about;

    AboutVersionTask(About about)
    {
        this.about = about;
    }

    @Override
    public final void run()
    {
        // If the package lookup fails, versionName stays null and versionCode stays 1.
        String versionName = null;
        int versionCode = 1;
        try
        {
            PackageInfo info = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
            if (info != null)
            {
                versionName = info.versionName;
                versionCode = info.versionCode;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // append keeps any text the view already holds, such as a label from the layout, and a
        // second run adds the version again after it.
        TextView versionView = (TextView) about.findViewById(R.id.about_version);
        versionView.append(versionName);
        versionView.append(".");
        versionView.append(String.valueOf(versionCode));
    }
}
