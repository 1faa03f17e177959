/*
 * Loads key/value settings from the container.properties asset into one shared instance and
 * answers string, boolean, int and named-flag lookups from it. loadSystemConfig has to run before
 * the getters give real values; until it succeeds, every lookup returns its default. environment,
 * useSafeWebview, proxy_url, versionCode and versionName are read once and cached in fields, but
 * are looked up again while the cached value is empty. debugMode is kept for good as soon as it
 * resolves to a recognized value.
 */
package com.huawei.shop.utils.configuration;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfiguration
{
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares the same
     * properties and cached fields.
     */
    private static AppConfiguration config = new AppConfiguration();

    private String proxy_url = "";

    /**
     * Null until loadSystemConfig succeeds; getValueFromConfig treats null as "use the default".
     */
    private Properties systemProperties = null;

    private String environment = "";

    private String useSafeWebview;

    private String versionCode;

    private String versionName;

    /**
     * 10 marks the mode as not yet worked out; getDebugMode replaces it with 11, 12 or 13.
     */
    private int debugMode = 10;

    /**
     * @return Returns the config.
     */
    public static AppConfiguration getInstance()
    {
        return config;
    }

    /**
     * 加载系统配置文件
     * 
     * @param context
     * 
     * @throws IOException
     */
    public void loadSystemConfig(Context context)
        throws IOException
    {
        // Loads only once; further calls after a successful load do nothing.
        if (systemProperties == null)
        {
            Properties pps = new Properties();
            InputStream in = null;
            try
            {
                in = context.getResources().getAssets().open("container.properties");

                pps.load(in);
            }
            finally
            {
                if (null != in)
                {
                    in.close();
                }
            }
            // Assigned only after loading succeeds, so if opening or parsing throws, the field
            // stays null and a later call tries again.
            systemProperties = pps;
        }
    }

    /**
     * Returns defKey both when nothing is loaded and when the key is absent; stored values are
     * cast to String.
     */
    private String getValueFromConfig(String k, String defKey)
    {
        if ((systemProperties != null) && (systemProperties.get(k) != null))
        {
            return (String) systemProperties.get(k);
        }

        return defKey;
    }

    /**
     * Returns null for an absent key or before loading.
     */
    public String getString(String name)
    {
        return getValueFromConfig(name, null);
    }

    /**
     * Only the exact lowercase text "true" counts; "TRUE", "yes" or a missing key give false.
     */
    public boolean getBoolean(String name)
    {
        String tmp = getValueFromConfig(name, "false");
        return tmp.equals("true");
    }

    /**
     * Non-numeric text such as "abc" makes Integer.valueOf throw, which is swallowed and gives 0;
     * a missing key also gives 0.
     */
    public int getInt(String name)
    {
        int mode = 0;
        try
        {
            String tmp = getValueFromConfig(name, "0");
            mode = Integer.valueOf(tmp);
        }
        catch (Exception e)
        {
        }
        return mode;
    }

    /**
     * The mapped label, for example "produce" to "CCP Mobile", is returned without changing environment,
     * which the is* checks also read. Unknown names pass through unchanged.
     */
    public String getEnvironmentName()
    {
        try
        {
            // Fills the shared environment cache lazily; an empty or missing value is looked up
            // again on later calls.
            if (TextUtils.isEmpty(environment))
            {
                environment = getString("environment");
            }

            if (!TextUtils.isEmpty(environment))
            {
                if (environment.equals("produce"))
                {
                    return "CCP Mobile";
                }
                else if (environment.equals("uat"))
                {
                    return "CCP Mobile-uat";
                }
                else if (environment.equals("sit"))
                {
                    return "CCP Mobile-sit";
                }
            }
            return environment;
        }
        catch (Exception e)
        {
            return environment;
        }
    }

    /**
     * Shares the environment cache with the other checks and getEnvironmentName; true only for the
     * exact value "produce".
     */
    public boolean isProduce()
    {
        try
        {
            if (TextUtils.isEmpty(environment))
            {
                environment = getString("environment");
            }

            if ("produce".equals(environment))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * True only when the raw environment value is exactly "uat".
     */
    public boolean isBeta()
    {
        try
        {
            if (TextUtils.isEmpty(environment))
            {
                environment = getString("environment");
            }

            if ("uat".equals(environment))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * True only when the raw environment value is exactly "perf".
     */
    public boolean isPerf()
    {
        try
        {
            if (TextUtils.isEmpty(environment))
            {
                environment = getString("environment");
            }
            if ("perf".equals(environment))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }

    }

    /**
     * True only when the raw environment value is exactly "sit".
     */
    public boolean isSit()
    {
        try
        {
            if (TextUtils.isEmpty(environment))
            {
                environment = getString("environment");
            }
            if ("sit".equals(environment))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }

    }

    /**
     * Caches the raw string; only the exact text "true" enables it, and an empty value is looked
     * up again next time.
     */
    public boolean isUseSafeView()
    {
        try
        {
            if (TextUtils.isEmpty(useSafeWebview))
            {
                useSafeWebview = getString("useSafeWebview");
            }
            if ("true".equals(useSafeWebview))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * An empty result is not treated as cached, so a missing key is looked up again on each call.
     */
    public String getProxyURL()
    {
        if (TextUtils.isEmpty(proxy_url))
        {
            proxy_url = getValueFromConfig("proxy_url", "");
        }
        return proxy_url;
    }

    /**
     * Read from the properties on every call rather than cached in a field; true only for the
     * exact text "true".
     */
    public boolean isUniportal()
    {
        String isUniportal = "";
        try
        {
            if (TextUtils.isEmpty(isUniportal))
            {
                isUniportal = getValueFromConfig("isUniportal", "");
                if ("true".equals(isUniportal))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Comparison ignores case: debug_mode=UAT gives 11, SIT gives 12, and a missing key or
     * "release" gives 13. An unrecognized value such as "dev" leaves 10, so the lookup repeats
     * next time. A recognized result is kept, so calling this before loadSystemConfig fixes 13 for
     * the rest of the process.
     */
    public int getDebugMode()
    {
        int mode = debugMode;
        if (debugMode != 10)
        {
            return debugMode;
        }

        String debugModeString = getValueFromConfig("debug_mode", "release");
        if (debugModeString.equalsIgnoreCase("release") || debugModeString.equalsIgnoreCase("false"))
        {
            mode = 13;
        }
        else if (debugModeString.equalsIgnoreCase("uat") || debugModeString.equalsIgnoreCase("true"))
        {
            mode = 11;
        }
        else if (debugModeString.equalsIgnoreCase("sit"))
        {
            mode = 12;
        }

        debugMode = mode;

        return debugMode;
    }

    /**
     * Returns the raw string from the properties, empty when the key is missing, and retries the
     * lookup while it is empty.
     */
    public String getVersionCode()
    {
        if (TextUtils.isEmpty(versionCode))
        {
            versionCode = getValueFromConfig("versionCode", "");
        }
        return versionCode;
    }

    public String getVersionName()
    {
        if (TextUtils.isEmpty(versionName))
        {
            versionName = getValueFromConfig("versionName", "");
        }
        return versionName;
    }

}
