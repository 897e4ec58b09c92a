/*
 * Picks a scanner adapter from the device model string once, in the constructor, and wraps it in
 * ScanInit. Every other method forwards to that wrapper. A model that matches no case falls to the
 * default, which logs the model and uses HtScan. getScanResult cleans up what the adapter returns,
 * so callers get either trimmed text or null.
 */
package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

public class ScanManager {

    private ScanInit scanInit;
    public ScanManager(String deviceModel) {
        // deviceModel must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact and case-sensitive.
        switch (deviceModel){
            case "PDA401":
                scanInit =new ScanInit(new XdlMT401Scan());
                break;
            case "NLS-MT60"://斯凯,锐玛
            case "thimfone":
            case "simphone":
            case "n5"://文锐迪
                scanInit=new ScanInit(new XdlScan());
                break;
            case "95W Series":
                scanInit=new ScanInit(new IDataScan());
                break;
            case "SHT30": //星贝
            case "SHT36":
                scanInit=new ScanInit(new XbScan());
                break;
            case "NLS-MT66"://斯凯66
                scanInit=new ScanInit(new XdlMT66Scan());
                break;
            case "NLS-MT60E"://斯凯60E
                scanInit=new ScanInit(new XdlMT60EScan());
                break;
            case "HT380K"://海泰
                scanInit=new ScanInit(new HtScan());
                break;
            // Maps to HtScan, the same adapter as the case above and the default.
            case "EDA50KP-3"://霍尼韦尔
                scanInit=new ScanInit(new HtScan());
                break;
            case "i6200S"://优百讯
            case "i6310C"://优百讯
            case "i6200A"://优百讯
            case "DT30"://优百讯
            case "DT40"://优百讯
                scanInit=new ScanInit(new UbxScan());
                break;
            default:
                Log.e("---modle", deviceModel);
                // 未知机型按海泰方式扫描
                scanInit=new ScanInit(new HtScan());
        }

    }

    /**
     * 结束扫描
     */
    public void endScan(Context context){
        if(scanInit!=null){
            scanInit.endScan(context);
        }
    }
    /**
     * 结束红外扫描线
     */
    public  void endScanLine(Context context){
        if(scanInit!=null){
            scanInit.endScanLine(context);
        }
    }
    /**
     * 获取扫描结果
     */
    public String getScanResult(){
        if(scanInit!=null){
            String result=scanInit.getScanResult();
            // Example: " 12345\n" becomes "12345", while null or "" becomes null. A string of only
            // spaces does not count as empty here, so it comes back as "" rather than null.
            if(!TextUtils.isEmpty(result)){
                result=result.trim();
            }else{
                result=null;
            }

            return result;
        }else{
            return null;
        }
    }

    /**
     * 启动扫描
     */
    public void startScan(Context context){
        if(scanInit!=null){
            scanInit.startScan(context);
        }
    }
    /**
     * 启动红外扫描线
     */

    public  void startScanLine(Context context) {
        if(scanInit!=null){
            scanInit.startScanLine(context);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(scanInit!=null){
           return scanInit.onKeyDown(keyCode, keyEvent);
        }
        // With no adapter the key counts as not consumed.
        return false;
    }
}
