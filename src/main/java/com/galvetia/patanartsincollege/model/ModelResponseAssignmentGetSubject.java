package com.galvetia.patanartsincollege.model;

// The classes of staff/get_class.php, as ModelResponseStudyMaterialClass reads them
public class ModelResponseAssignmentGetSubject extends ModelResponseStudyMaterialClass {

}
