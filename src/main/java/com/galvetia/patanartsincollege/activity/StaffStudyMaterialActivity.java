/*
 * Reuses the StaffAssignmentActivity screen and overrides only its three request factories, so the
 * layout and the flow stay those of the parent.
 */
package com.galvetia.patanartsincollege.activity;

import com.galvetia.patanartsincollege.model.ModelResponceSaveAssignment;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialSubject;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

// Uploads study material: the assignment upload screen with the study-material calls.
public class StaffStudyMaterialActivity extends StaffAssignmentActivity {

    @Override
    protected Call<? extends ModelResponseStudyMaterialClass> classCall(NetworkService service, String userid) {
        return service.getStudyMaterialClass(userid);
    }

    @Override
    protected Call<? extends ModelResponseStudyMaterialSubject> subjectCall(NetworkService service, String classid) {
        return service.getStudyMaterialSubject(classid);
    }

    @Override
    protected Call<ModelResponceSaveAssignment> saveCall(NetworkService service, RequestBody userid, RequestBody title,
                                                         RequestBody classid, RequestBody subject,
                                                         MultipartBody.Part filePart, RequestBody fileName) {
        return service.getSaveStudyMaterial(userid, title, classid, subject, filePart, fileName);
    }
}
