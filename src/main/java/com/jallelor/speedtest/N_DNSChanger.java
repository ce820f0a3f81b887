/*
 * Lets the user edit the IP address, gateway and two DNS servers of the connected Wi-Fi network
 * and apply them as a static configuration. onCreate fills the four fields from the current DHCP
 * lease. On save, the saved configuration matching the connected network id is looked up and
 * handed with the parsed addresses to applyStaticIp. That method builds the static settings
 * through reflection on framework classes, using invokeDeclaredMethod for the setters, then saves
 * the network and reconnects. Cancel, the back image and the system back action all open
 * MainActivity through returnToMain.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class N_DNSChanger extends AppCompatActivity
{
    /**
     * The four editable fields; all must be non-empty for a save to be tried, and each is parsed
     * with InetAddress.getByName.
     */
    public EditText ipAddressField;
    public EditText gatewayField;
    public EditText dns1Field;
    public EditText dns2Field;
    /** Called when the activity is first created. */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__dnschanger);

        ipAddressField = findViewById(R.id.editText2);
        gatewayField = findViewById(R.id.editText3);
        dns1Field = findViewById(R.id.editText4);
        dns2Field = findViewById(R.id.editText5);
        TextView networkName = findViewById(R.id.textView45);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        ipAddressField.setText(String.valueOf(Formatter.formatIpAddress(dhcp.ipAddress)));
        gatewayField.setText(String.valueOf(Formatter.formatIpAddress(dhcp.gateway)));
        dns1Field.setText(String.valueOf(Formatter.formatIpAddress(dhcp.dns1)));
        dns2Field.setText(String.valueOf(Formatter.formatIpAddress(dhcp.dns2)));

        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID();

        networkName.setText(ssid);



       ImageView imgBack = findViewById(R.id.imageView12);

        imgBack.setOnClickListener(view -> {

            returnToMain(this);
        });

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed() {
                returnToMain(N_DNSChanger.this);
            }
        });


        RelativeLayout btnCancel = findViewById(R.id.re_cancel);

        btnCancel.setOnClickListener(view -> {
            returnToMain(this);
        });

        RelativeLayout btnSaveDns = findViewById(R.id.re_save);

        btnSaveDns.setOnClickListener(view -> {

            // Only checks that the four fields are non-empty; whether each text is a usable
            // address is settled when InetAddress.getByName parses it below.
            if (ipAddressField.getText().length() != 0 && gatewayField.getText().length() != 0 && dns1Field.getText().length() != 0 && dns2Field.getText().length() != 0) {
                WifiManager currentWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = currentWifiManager.getConnectionInfo();
                WifiConfiguration wifiConfig = null;
                // Finds the saved configuration whose networkId matches the connected network. If
                // none matches (or the list is null, as while Wi-Fi is off), nothing is applied.
                List<WifiConfiguration> configuredNetworks = currentWifiManager.getConfiguredNetworks();
                Iterator<WifiConfiguration> it = (configuredNetworks != null ? configuredNetworks : new ArrayList<WifiConfiguration>()).iterator();
                while (true) {
                    if (it.hasNext())
                    {
                        WifiConfiguration wifiConf = it.next();
                        if (wifiConf.networkId == wifiInfo.getNetworkId()) {
                            wifiConfig = wifiConf;
                            break;
                        }
                    }else
                    {
                        break;
                    }
                }
                if (wifiConfig != null)
                {
                    try {
                        // getByName throws UnknownHostException for text it cannot turn into an
                        // address; that, and any reflection failure in applyStaticIp, lands in the
                        // catch and is reported as a failed change.
                        applyStaticIp(currentWifiManager, wifiConfig,
                                InetAddress.getByName(ipAddressField.getText().toString()),
                                InetAddress.getByName(gatewayField.getText().toString()),
                                new InetAddress[]{InetAddress.getByName(dns1Field.getText().toString()),
                                        InetAddress.getByName(dns2Field.getText().toString())});
                        Log.i("DNS", "config:\n" + wifiConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                        wifiConfig = null;
                    }

                }
                // With no match, or when applyStaticIp threw, nothing was applied: the failure is
                // shown and the screen stays open. Otherwise success is shown and MainActivity opens.
                if (wifiConfig == null) {
                    Toast.makeText(this, "Change failed - Nothing applied", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "Successful change - Reconnect wifi", Toast.LENGTH_SHORT).show();

                startActivity(new Intent(getApplicationContext(), MainActivity.class));

            } else {
                Toast.makeText(this, "Data Null", Toast.LENGTH_SHORT).show();
            }

        });

        SharedPreferences preferences = getSharedPreferences("Online 4G internet speed meter", 0);

        SharedPreferences.Editor editor = preferences.edit();

        // Only a Premium value of 0 leads to the ad checks; any other value skips both the ad
        // calls and the hiding of the template.
        int temp_premium = preferences.getInt("Premium", 0);

        if (temp_premium == 0) {

            boolean isRemoveAd = preferences.getBoolean("isRemoveAd", false);
            if (isRemoveAd==false)
            {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            }
            else
            {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template_ad = findViewById(R.id.my_template);
                template_ad.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Starts MainActivity from the given activity's application context; the calling activity is
     * not finished here.
     */
    public static void returnToMain(N_DNSChanger activity)
    {
        Intent main = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(main);
    }

    public static void applyStaticIp(WifiManager wifiManager, WifiConfiguration wifiConf,
                                      InetAddress ipAddress, InetAddress gateway, InetAddress[] dns)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Class ipAssignmentClass = Class.forName("android.net.IpConfiguration$IpAssignment");
        Object staticIpAssignment = Enum.valueOf(ipAssignmentClass, "STATIC");
        invokeDeclaredMethod(wifiConf, "setIpAssignment", new String[]{"android.net.IpConfiguration$IpAssignment"}, new Object[]{staticIpAssignment});
        Class staticIpConfigurationClass = Class.forName("android.net.StaticIpConfiguration");
        Object staticIpConfiguration = staticIpConfigurationClass.getConstructor(new Class[0]).newInstance(new Object[0]);
        Class linkAddressClass = Class.forName("android.net.LinkAddress");
        Object linkAddress = linkAddressClass.getConstructor(new Class[]{InetAddress.class, Integer.TYPE}).newInstance(new Object[]{ipAddress, 24});
        staticIpConfiguration.getClass().getDeclaredField("ipAddress").set(staticIpConfiguration, linkAddress);
        staticIpConfiguration.getClass().getDeclaredField("gateway").set(staticIpConfiguration, gateway);
        // The list held by the new configuration is emptied and refilled in place in the given
        // order, dns[0] first, then dns[1].
        ArrayList dnsServers = ArrayList.class.cast(staticIpConfiguration.getClass().getDeclaredField("dnsServers").get(staticIpConfiguration));
        dnsServers.clear();
        for (int i = 0; i < dns.length; i++)
        {
            dnsServers.add(dns[i]);
        }

        invokeDeclaredMethod(wifiConf, "setStaticIpConfiguration", new String[]{"android.net.StaticIpConfiguration"}, new Object[]{staticIpConfiguration});
        if (Build.VERSION.SDK_INT >= 23)
        {
            wifiManager.updateNetwork(wifiConf);
        } else
        {
            wifiManager.updateNetwork(wifiConf);
            wifiManager.saveConfiguration();
        }
        // saveConfiguration runs only when updateNetwork does not return -1, and reassociate only
        // when saving also succeeds.
        boolean saveconf = wifiManager.updateNetwork(wifiConf) != -1;
        if (saveconf)
        {
            saveconf = wifiManager.saveConfiguration();
        }
        if (saveconf)
        {
            wifiManager.reassociate();
        }
        // The updated network is disabled and re-enabled. enableNetwork with true also disables
        // other networks before the reconnect.
        int networkId = wifiConf.networkId;
        wifiManager.disableNetwork(networkId);
        wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
    }

    /**
     * Resolves each parameter type from its class name and calls the named method on obj.
     * getDeclaredMethod looks only at methods declared by obj's exact runtime class, not inherited
     * ones; failed lookups and calls throw, and nothing is caught here.
     */
    public static void invokeDeclaredMethod(Object obj, String name, String[] parameterClassNames, Object[] parameters)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] parameterClasses = new Class[parameterClassNames.length];
        for (int i = 0; i < parameterClassNames.length; i++) {
            parameterClasses[i] = Class.forName(parameterClassNames[i]);
        }
        Method method = obj.getClass().getDeclaredMethod(name, parameterClasses);
        method.invoke(obj, parameters);
    }

};
