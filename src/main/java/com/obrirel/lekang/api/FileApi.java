/*
 * Uploads and deletes files through AppInterface on the file base URL. It turns java.io.File
 * objects into OkHttp multipart bodies before subscribing the caller's Observer via ApiSubscribe,
 * and one shared instance comes from getInstance.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.AppFile;

import io.reactivex.rxjava3.core.Observer;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileApi extends ApiBase {
    //单例
    public AppInterface alarmInterface = retrofit.create(AppInterface.class);
    private static volatile FileApi instance;
    public static FileApi getInstance(){
        if(instance == null){
            synchronized (FileApi.class) {
                if(instance == null){
                    instance = new FileApi();
                }
            }
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }


    public FileApi() {
        super(Domain.BASE_URL_FILE);
    }

    // 文件上传
    public void upFile(File file, Observer<BaseDataResponse<AppFile>> observer){
        // The whole file is sent with a multipart/form-data media type whatever its real type. The
        // part is named file and keeps the file's own name.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiSubscribe(alarmInterface.fileUpload(part), observer);
    }

    // 多文件上传
    public void upFiles(List<File> files, Observer<BaseDataResponse<List<AppFile>>> observer){
        Map<String,RequestBody> params = new LinkedHashMap<>();
        for(int i = 0; i < files.size(); i++){
            RequestBody fileBody = RequestBody.create(files.get(i),MediaType.parse("image/jpg"));
            // Retrofit places each key inside name="..." of Content-Disposition, so for index 0
            // the header reads name="files";filename="test0.jpg". Every part is sent as image/jpg.
            // The index keeps the keys unique, and the LinkedHashMap keeps list order. An empty
            // list sends no file parts.
            params.put("files\";filename=\"test"+ i+".jpg",fileBody);
        }
        ApiSubscribe(alarmInterface.filesUpload(params), observer);
    }

    public void fileDelete(String key, Observer<BaseResponse> observer) {
        ApiSubscribe(alarmInterface.fileDelete(key), observer);
    }

}
