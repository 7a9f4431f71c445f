/*
 * Registered through AutoService as the user center service: login state means a stored user
 * exists, and login opens LoginActivityNew.
 */
package com.obrirel.module_user;

import android.content.Intent;

import com.google.auto.service.AutoService;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.common.autoservice.IUserCenterService;

@AutoService(IUserCenterService.class)
public class UserCenterImpl implements IUserCenterService {
    @Override
    public boolean isLogined() {
        return UserDB.getInstance().getUser() != null;
    }
    
    @Override
    public void login() {
        Intent intent = new Intent(BaseApplication.sApplication, LoginActivityNew.class);
        // Started from the application context, not an activity, so a new task flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.sApplication.startActivity(intent);
    }
}
