-- The system database the app ships (assets/LYHSetting.xml, copied to LYHSystemDB.db at start by
-- AssetCopier): the tables of AppDaoMaster's DAOs and the reference data the screens read, one
-- GENERIC_DATA row per type. build/resources.sh makes the asset from this file with sqlite3.
PRAGMA user_version = 1001;
CREATE TABLE "GENERIC_DATA" ("_id" INTEGER PRIMARY KEY ,"TYPE" INTEGER,"DATA" TEXT);
CREATE TABLE "SCHOOL" ("_id" INTEGER PRIMARY KEY ,"NAME" TEXT);

-- 4: doctors' job titles by id (QRCodeActivity, AddPatientActivity, SufferAddPatientActivity), the list
-- of NormalConstant.Doctor_Title_Json
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (4, '[{"id":0, "name":"未选择"}, {"id":1, "name":"住院医师"}, {"id":2, "name":"主治医师"}, {"id":3, "name":"副主任医师"}, {"id":4, "name":"主任医师"}, {"id":5, "name":"药师(所有职称)"}, {"id":6, "name":"护士(所有职称)"}]');

-- 2: departments by id (AddPatientActivity), the list FunctionUtil.registerGrowingio holds
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (2, '[{"id":1, "name":"肿瘤科"}, {"id":2, "name":"肿瘤内科"} , {"id":3, "name":"肿瘤外科"}, {"id":4, "name":"胸外科"}, {"id":5, "name":"肛肠外科"}, {"id":6, "name":"乳腺外科"}, {"id":7, "name":"放疗科"}, {"id":8, "name":"头颈外科"}, {"id":9, "name":"妇瘤科"}, {"id":10, "name":"病理科"},{"id":11, "name":"检验科"},{"id":12, "name":"血液肿瘤科"},{"id":13, "name":"外科"},{"id":14, "name":"内科"},{"id":15, "name":"呼吸科"},{"id":16, "name":"消化科"},{"id":17, "name":"五官科"},{"id":18, "name":"其他"}]');

-- 15: the TNM index (TNMActivity, TNMIndexActivity, SecondIndexActivity); a name's value is the id of
-- its staging table in 16, or an object: a sub-index
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (15, '{"orderedKeys":["乳腺癌","肺癌","头颈部肿瘤"],"乳腺癌":"1","肺癌":"2",
  "头颈部肿瘤":{"orderedKeys":["分化型甲状腺癌"],"分化型甲状腺癌":"3"}}');

-- 16: the staging tables by id (TNMDetailActivity), AJCC 8th edition: each axis's codes and their
-- descriptions, and the stage of each T_N_M(_E) choice; E, where there is one, is a fourth factor
-- (here the age at diagnosis)
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (16, '{
  "1":{
    "orderedKeys":{"T":["Tis","T1","T2","T3","T4"],"N":["N0","N1","N2","N3"],"M":["M0","M1"]},
    "T":{"Tis":"原位癌","T1":"肿瘤最大径≤20mm","T2":"肿瘤最大径>20mm且≤50mm","T3":"肿瘤最大径>50mm","T4":"任何大小的肿瘤直接侵犯胸壁和/或皮肤"},
    "N":{"N0":"无区域淋巴结转移","N1":"同侧I、II级腋窝淋巴结转移，可活动","N2":"同侧I、II级腋窝淋巴结转移，固定或融合，或仅有同侧内乳淋巴结转移","N3":"同侧锁骨下或锁骨上淋巴结转移，或内乳合并腋窝淋巴结转移"},
    "M":{"M0":"无远处转移","M1":"有远处转移"},
    "Table":{
      "Tis_N0_M0":"0期","Tis_N0_M1":"IV期",
      "T1_N0_M0":"IA期","T1_N0_M1":"IV期","T1_N1_M0":"IIA期","T1_N1_M1":"IV期","T1_N2_M0":"IIIA期","T1_N2_M1":"IV期","T1_N3_M0":"IIIC期","T1_N3_M1":"IV期",
      "T2_N0_M0":"IIA期","T2_N0_M1":"IV期","T2_N1_M0":"IIB期","T2_N1_M1":"IV期","T2_N2_M0":"IIIA期","T2_N2_M1":"IV期","T2_N3_M0":"IIIC期","T2_N3_M1":"IV期",
      "T3_N0_M0":"IIB期","T3_N0_M1":"IV期","T3_N1_M0":"IIIA期","T3_N1_M1":"IV期","T3_N2_M0":"IIIA期","T3_N2_M1":"IV期","T3_N3_M0":"IIIC期","T3_N3_M1":"IV期",
      "T4_N0_M0":"IIIB期","T4_N0_M1":"IV期","T4_N1_M0":"IIIB期","T4_N1_M1":"IV期","T4_N2_M0":"IIIB期","T4_N2_M1":"IV期","T4_N3_M0":"IIIC期","T4_N3_M1":"IV期"}},
  "2":{
    "orderedKeys":{"T":["T1a","T1b","T1c","T2a","T2b","T3","T4"],"N":["N0","N1","N2","N3"],"M":["M0","M1a","M1b","M1c"]},
    "T":{"T1a":"肿瘤最大径≤1cm","T1b":"肿瘤最大径>1cm且≤2cm","T1c":"肿瘤最大径>2cm且≤3cm","T2a":"肿瘤最大径>3cm且≤4cm","T2b":"肿瘤最大径>4cm且≤5cm","T3":"肿瘤最大径>5cm且≤7cm，或同一肺叶内有卫星结节","T4":"肿瘤最大径>7cm，或侵犯纵隔、心脏、大血管等，或同侧不同肺叶内有结节"},
    "N":{"N0":"无区域淋巴结转移","N1":"同侧支气管周围和/或肺门淋巴结转移","N2":"同侧纵隔和/或隆突下淋巴结转移","N3":"对侧纵隔、对侧肺门或锁骨上淋巴结转移"},
    "M":{"M0":"无远处转移","M1a":"胸膜或心包播散，或对侧肺内结节","M1b":"胸外单一器官单发转移","M1c":"胸外单一或多个器官多发转移"},
    "Table":{
      "T1a_N0_M0":"IA1期","T1a_N0_M1a":"IVA期","T1a_N0_M1b":"IVA期","T1a_N0_M1c":"IVB期","T1a_N1_M0":"IIB期","T1a_N1_M1a":"IVA期","T1a_N1_M1b":"IVA期","T1a_N1_M1c":"IVB期","T1a_N2_M0":"IIIA期","T1a_N2_M1a":"IVA期","T1a_N2_M1b":"IVA期","T1a_N2_M1c":"IVB期","T1a_N3_M0":"IIIB期","T1a_N3_M1a":"IVA期","T1a_N3_M1b":"IVA期","T1a_N3_M1c":"IVB期",
      "T1b_N0_M0":"IA2期","T1b_N0_M1a":"IVA期","T1b_N0_M1b":"IVA期","T1b_N0_M1c":"IVB期","T1b_N1_M0":"IIB期","T1b_N1_M1a":"IVA期","T1b_N1_M1b":"IVA期","T1b_N1_M1c":"IVB期","T1b_N2_M0":"IIIA期","T1b_N2_M1a":"IVA期","T1b_N2_M1b":"IVA期","T1b_N2_M1c":"IVB期","T1b_N3_M0":"IIIB期","T1b_N3_M1a":"IVA期","T1b_N3_M1b":"IVA期","T1b_N3_M1c":"IVB期",
      "T1c_N0_M0":"IA3期","T1c_N0_M1a":"IVA期","T1c_N0_M1b":"IVA期","T1c_N0_M1c":"IVB期","T1c_N1_M0":"IIB期","T1c_N1_M1a":"IVA期","T1c_N1_M1b":"IVA期","T1c_N1_M1c":"IVB期","T1c_N2_M0":"IIIA期","T1c_N2_M1a":"IVA期","T1c_N2_M1b":"IVA期","T1c_N2_M1c":"IVB期","T1c_N3_M0":"IIIB期","T1c_N3_M1a":"IVA期","T1c_N3_M1b":"IVA期","T1c_N3_M1c":"IVB期",
      "T2a_N0_M0":"IB期","T2a_N0_M1a":"IVA期","T2a_N0_M1b":"IVA期","T2a_N0_M1c":"IVB期","T2a_N1_M0":"IIB期","T2a_N1_M1a":"IVA期","T2a_N1_M1b":"IVA期","T2a_N1_M1c":"IVB期","T2a_N2_M0":"IIIA期","T2a_N2_M1a":"IVA期","T2a_N2_M1b":"IVA期","T2a_N2_M1c":"IVB期","T2a_N3_M0":"IIIB期","T2a_N3_M1a":"IVA期","T2a_N3_M1b":"IVA期","T2a_N3_M1c":"IVB期",
      "T2b_N0_M0":"IIA期","T2b_N0_M1a":"IVA期","T2b_N0_M1b":"IVA期","T2b_N0_M1c":"IVB期","T2b_N1_M0":"IIB期","T2b_N1_M1a":"IVA期","T2b_N1_M1b":"IVA期","T2b_N1_M1c":"IVB期","T2b_N2_M0":"IIIA期","T2b_N2_M1a":"IVA期","T2b_N2_M1b":"IVA期","T2b_N2_M1c":"IVB期","T2b_N3_M0":"IIIB期","T2b_N3_M1a":"IVA期","T2b_N3_M1b":"IVA期","T2b_N3_M1c":"IVB期",
      "T3_N0_M0":"IIB期","T3_N0_M1a":"IVA期","T3_N0_M1b":"IVA期","T3_N0_M1c":"IVB期","T3_N1_M0":"IIIA期","T3_N1_M1a":"IVA期","T3_N1_M1b":"IVA期","T3_N1_M1c":"IVB期","T3_N2_M0":"IIIB期","T3_N2_M1a":"IVA期","T3_N2_M1b":"IVA期","T3_N2_M1c":"IVB期","T3_N3_M0":"IIIC期","T3_N3_M1a":"IVA期","T3_N3_M1b":"IVA期","T3_N3_M1c":"IVB期",
      "T4_N0_M0":"IIIA期","T4_N0_M1a":"IVA期","T4_N0_M1b":"IVA期","T4_N0_M1c":"IVB期","T4_N1_M0":"IIIA期","T4_N1_M1a":"IVA期","T4_N1_M1b":"IVA期","T4_N1_M1c":"IVB期","T4_N2_M0":"IIIB期","T4_N2_M1a":"IVA期","T4_N2_M1b":"IVA期","T4_N2_M1c":"IVB期","T4_N3_M0":"IIIC期","T4_N3_M1a":"IVA期","T4_N3_M1b":"IVA期","T4_N3_M1c":"IVB期"}},
  "3":{
    "orderedKeys":{"T":["T1","T2","T3","T4a","T4b"],"N":["N0","N1"],"M":["M0","M1"],"E":["E1","E2"]},
    "T":{"T1":"肿瘤最大径≤2cm，局限于甲状腺内","T2":"肿瘤最大径>2cm且≤4cm，局限于甲状腺内","T3":"肿瘤最大径>4cm且局限于甲状腺内，或侵犯带状肌","T4a":"侵犯皮下软组织、喉、气管、食管或喉返神经","T4b":"侵犯椎前筋膜，或包绕颈动脉或纵隔血管"},
    "N":{"N0":"无区域淋巴结转移","N1":"有区域淋巴结转移"},
    "M":{"M0":"无远处转移","M1":"有远处转移"},
    "E":{"E1":"诊断时年龄<55岁","E2":"诊断时年龄≥55岁"},
    "Table":{
      "T1_N0_M0_E1":"I期","T1_N0_M0_E2":"I期","T1_N0_M1_E1":"II期","T1_N0_M1_E2":"IVB期","T1_N1_M0_E1":"I期","T1_N1_M0_E2":"II期","T1_N1_M1_E1":"II期","T1_N1_M1_E2":"IVB期",
      "T2_N0_M0_E1":"I期","T2_N0_M0_E2":"I期","T2_N0_M1_E1":"II期","T2_N0_M1_E2":"IVB期","T2_N1_M0_E1":"I期","T2_N1_M0_E2":"II期","T2_N1_M1_E1":"II期","T2_N1_M1_E2":"IVB期",
      "T3_N0_M0_E1":"I期","T3_N0_M0_E2":"II期","T3_N0_M1_E1":"II期","T3_N0_M1_E2":"IVB期","T3_N1_M0_E1":"I期","T3_N1_M0_E2":"II期","T3_N1_M1_E1":"II期","T3_N1_M1_E2":"IVB期",
      "T4a_N0_M0_E1":"I期","T4a_N0_M0_E2":"III期","T4a_N0_M1_E1":"II期","T4a_N0_M1_E2":"IVB期","T4a_N1_M0_E1":"I期","T4a_N1_M0_E2":"III期","T4a_N1_M1_E1":"II期","T4a_N1_M1_E2":"IVB期",
      "T4b_N0_M0_E1":"I期","T4b_N0_M0_E2":"IVA期","T4b_N0_M1_E1":"II期","T4b_N0_M1_E2":"IVB期","T4b_N1_M0_E1":"I期","T4b_N1_M0_E2":"IVA期","T4b_N1_M1_E1":"II期","T4b_N1_M1_E2":"IVB期"}}}');

-- 17: the chemotherapy manual's index (ChemotherapyManualActivity, ChemotherapyIndexActivity,
-- ChemotherapySencondIndexActivity); a plain value is a document id
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (17, '{"orderedKeys":["乳腺癌","使用说明"],
  "乳腺癌":{"orderedKeys":["AC方案","TC方案"],"AC方案":"101","TC方案":"102"},"使用说明":"100"}');

-- 19: a regimen's scores by document id: efficacy, safety, affordability (1 to 5)
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (19, '{"101":[4,3,4],"102":[4,4,3]}');

-- 18: the medicine index (MedicinalInstructionActivity, MedicineIntroductionIndexActivity and its
-- second index); a plain value is a document id
INSERT INTO GENERIC_DATA (TYPE, DATA) VALUES (18, '{"orderedKeys":["抗肿瘤药","止吐药"],
  "抗肿瘤药":{"orderedKeys":["紫杉醇注射液"],"紫杉醇注射液":"201"},
  "止吐药":{"orderedKeys":["盐酸昂丹司琼注射液"],"盐酸昂丹司琼注射液":"202"}}');
