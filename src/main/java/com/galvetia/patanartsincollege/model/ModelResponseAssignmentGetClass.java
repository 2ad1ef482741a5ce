package com.galvetia.patanartsincollege.model;

// The subjects of staff/get_subjects.php, as ModelResponseStudyMaterialSubject reads them
public class ModelResponseAssignmentGetClass extends ModelResponseStudyMaterialSubject {

}
