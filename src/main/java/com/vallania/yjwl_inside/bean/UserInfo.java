/*
 * Holds the signed-in user's profile as parsed from a login response: account and display names,
 * token, the user's organization and its parent, a tree of permission resources, and a few flags.
 * Most fields are read-only, but id, name, token, resources and parentOrgName have setters, so
 * callers can update those after parsing. isHasOrgAddress is the only method with logic: it turns
 * a missing flag into true and stores that result, so the first read fixes the value for every
 * later read. Because the class is Serializable, writing it also writes the resource list, so
 * every ResourcesBean element must be serializable for that write to succeed.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfo implements Serializable {

    /**
     * id : 16998
     * loginName : demo001
     * name : 测试专用账号
     * token : <token>
     * orgId : 121164
     * orgName : 郑州市-河南省
     * orgCode : 00001
     * headImg : head.png
     * resources : [{"createTime":null,"displayName":"权限列表","hidden":false,"id":15152,"path":"test","privilege":{},"sort":1,"type":1},{"children":[{"children":[],"createTime":null,"displayName":"始发快件","hidden":false,"id":201,"path":"send_out_form_query","privilege":{},"sort":2,"type":2}],"createTime":null,"displayName":"进/出港","hidden":false,"id":200,"path":"","privilege":{},"sort":1,"type":0},{"children":[],"createTime":null,"displayName":"走件","hidden":false,"id":205,"path":"cash_collection_deley_receipts","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"拒收","hidden":false,"id":206,"path":"forced_takeover","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"丢失赔偿","hidden":false,"id":207,"path":"lostCompensationLoss_caimcompensation","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"破损赔偿/残损","hidden":false,"id":208,"path":"broken_caimcompensation","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"地址不详/需要转单","hidden":false,"id":209,"path":"address_is_unknownk","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":" 收件人取消发货","hidden":false,"id":210,"path":"forced_takecancel","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"客户虚假发件","hidden":false,"id":211,"path":"forced_takefalse","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"收件人虚假取件","hidden":false,"id":212,"path":"forced_takecancel-false","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"隐性滞留","hidden":false,"id":213,"path":"forced_takecancel-cloaked","privilege":{},"sort":2,"type":2}],"createTime":null,"displayName":"送达方服务项目","hidden":false,"id":202,"path":"","privilege":{},"sort":2,"type":0},{"children":[{"children":[],"createTime":null,"displayName":"丢失赔偿","hidden":false,"id":215,"path":"forced_takelossCompensation","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"破损赔偿","hidden":false,"id":216,"path":"forced_takebrokenCompensation","privilege":{},"sort":2,"type":2},{"children":[],"createTime":null,"displayName":"\u2022寄件人取消发货","hidden":false,"id":217,"path":"forced_takeSenderCancle","privilege":{},"sort":2,"type":2}],"createTime":null,"displayName":"代运送服务项目","hidden":false,"id":214,"path":"","privilege":{},"sort":3,"type":0},{"children":[],"createTime":null,"displayName":"二段扫描","hidden":false,"id":220,"path":"branch_secondary_scan","privilege":{},"sort":3,"type":1},{"children":[],"createTime":null,"displayName":"出到件","hidden":false,"id":221,"path":"branch_out_scan","privilege":{},"sort":3,"type":1},{"children":[],"createTime":null,"displayName":"净运费赔偿","hidden":false,"id":222,"path":"branch_claims_compensation","privilege":{},"sort":3,"type":1},{"children":[],"createTime":null,"displayName":"包装","hidden":false,"id":223,"path":"branch_claims_package","privilege":{},"sort":3,"type":1},{"children":[{"children":[],"createTime":null,"displayName":"异常件上报","hidden":false,"id":229,"path":"branch_re_report","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"签收件","hidden":false,"id":230,"path":"branch_sign_items","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"云单一位","hidden":false,"id":231,"path":"branch_yundan_yiwei","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"丢失","hidden":false,"id":232,"path":"branch_claims_miss","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"短少","hidden":false,"id":233,"path":"branch_claims_shortage","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"错发","hidden":false,"id":234,"path":"branch_claims_wrong","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"单子遗失","hidden":false,"id":235,"path":"branch_losing","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"外包装破损","hidden":false,"id":236,"path":"branch_claims_package_damage","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"污损","hidden":false,"id":237,"path":"branch_claims_pollution","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"二次分拣","hidden":false,"id":238,"path":"branch_claims_sorting","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"丢失赔偿","hidden":false,"id":239,"path":"branch_claims_loss_compensation","privilege":{},"sort":7,"type":2},{"children":[],"createTime":null,"displayName":"内物损坏赔偿","hidden":false,"id":240,"path":"branch_claims_damage_compensation","privilege":{},"sort":7,"type":2}],"createTime":null,"displayName":"理赔处理","hidden":false,"id":228,"path":"","privilege":{},"sort":7,"type":0},{"children":[],"createTime":null,"displayName":"异常件上报","hidden":false,"id":241,"path":"branch_postposition_report","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"外包装破损","hidden":false,"id":242,"path":"branch_postposition_package","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"重量差异","hidden":false,"id":243,"path":"branch_postposition_weight","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"短少","hidden":false,"id":244,"path":"branch_postposition_miss","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"错发","hidden":false,"id":245,"path":"branch_postposition_wrong","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"丢失","hidden":false,"id":246,"path":"branch_postposition_losing","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"污损赔偿","hidden":false,"id":247,"path":"branch_postposition_pollution","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"预约录入","hidden":false,"id":248,"path":"branch_postposition_appointment","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"查询","hidden":false,"id":249,"path":"branch_postposition_query","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"特参件","hidden":false,"id":250,"path":"branch_postposition_special","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":" 云单一位","hidden":false,"id":251,"path":"branch_postposition_position","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"查询本身","hidden":false,"id":252,"path":"branch_postposition_query_self","privilege":{},"sort":8,"type":1},{"children":[],"createTime":null,"displayName":"二次分拣","hidden":false,"id":253,"path":"branch_postposition_sorting","privilege":{},"sort":8,"type":1}],"createTime":null,"displayName":"中转快件","hidden":false,"id":1,"path":"","privilege":{},"sort":4,"type":0},{"children":[],"createTime":null,"displayName":"到件","hidden":false,"id":18,"path":"arrive_campus","privilege":{},"sort":5,"type":1},{"children":[{"children":[],"createTime":null,"displayName":"异常件上报","hidden":false,"id":255,"path":"branch_arrive_report","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"单证件","hidden":false,"id":256,"path":"branch_arrive_singlecard","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"回单","hidden":false,"id":257,"path":"branch_arrive_backwill","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"母子单","hidden":false,"id":258,"path":"branch_arrive_mother","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"丢失","hidden":false,"id":259,"path":"branch_arrive_losing","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"短少","hidden":false,"id":260,"path":"branch_arrive_shortage","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"错发","hidden":false,"id":261,"path":"branch_arrive_wrong","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"外包装破损","hidden":false,"id":262,"path":"branch_arrive_package_damage","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"污损","hidden":false,"id":263,"path":"branch_arrive_pollution","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"整批上报","hidden":false,"id":264,"path":"branch_arrive_bulk_report","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"丢失赔付","hidden":false,"id":265,"path":"branch_arrive_loss_compensation","privilege":{},"sort":9,"type":2},{"children":[],"createTime":null,"displayName":"内物损坏赔付","hidden":false,"id":266,"path":"branch_arrive_damage_compensation","privilege":{},"sort":9,"type":2}],"createTime":null,"displayName":"到件处理","hidden":false,"id":254,"path":"","privilege":{},"sort":9,"type":0}]
     * parentOrgId : 121164
     * orgTypeCode : 2
     * parentOrgName : 郑州市-河南省
     * parentOrgCode : 00001
     */
    private int id;
    /**
     * Kept apart from name; each is read through its own getter, and only name has a setter.
     */
    private String loginName;
    private String name;
    /**
     * Replaceable through setToken, so a caller can update the token on an existing object without
     * parsing a new response.
     */
    private String token;
    /**
     * Stored as int, while the query beans in this package collect organization ids in List<Long>,
     * so adding this value there needs a cast to long first.
     */
    private int orgId;
    private String orgName;
    private String orgCode;
    /**
     * Read through getHeadShot rather than a getter named after the field. In the sample it holds
     * only a file name, so any full location has to be built by the caller.
     */
    private String headImg;
    /**
     * Declared as ArrayList, which is itself Serializable; a plain List declaration would not
     * promise that. The getter and setter use the same concrete type.
     */
    private ArrayList<ResourcesBean> resources;
    private String parentOrgName;
    private String parentOrgCode;
    /**
     * Kept as a String even though the sample value is numeric, so compare it with equals rather
     * than numerically.
     */
    private String orgTypeCode;
    private String signCode;
    /**
     * A primitive boolean, so it reads false when the response omits it.
     */
    private boolean changePwd;
    /**
     * Boxed so that an absent value stays null until isHasOrgAddress first reads it and applies
     * the default.
     */
    private Boolean hasOrgAddress;

    public boolean isChangePwd() {
        return changePwd;
    }

    public String getSignCode() {
        return signCode;
    }

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public String getHeadShot() {
        return headImg;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * bean. It is null when no resources were parsed or set.
     */
    public ArrayList<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Keeps the given list by reference, so later changes to the caller's list show up here too.
     */
    public void setResources(ArrayList<ResourcesBean> resources) {
        this.resources = resources;
    }


    public String getOrgName() {
        return orgName;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    /**
     * The parameter is named orgName, but this sets parentOrgName only; orgName itself has no
     * setter.
     */
    public void setParentOrgName(String orgName) {
        this.parentOrgName = orgName;
    }


    public String getOrgCode() {
        return orgCode;
    }

  /**
   * Treats a missing flag as true. A response without hasOrgAddress yields true, while one with an
   * explicit false yields false. The method never returns null even though its return type is
   * Boolean.
   */
  public Boolean isHasOrgAddress() {
      if (hasOrgAddress==null){
        // The default is written back into the field rather than only returned, so the first read
        // changes the object's state. Later reads and serialization then see true instead of null.
        hasOrgAddress=true;
      }
    return hasOrgAddress;
  }

}
