package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Static entry point for moving minute entries inside time plan or time tracker items. It keeps no
 * state, so every call starts from empty lists.
 */
public class TargetTimeCalculator {

	/**
	 * For each record, takes the minutes of the item found by trakerData whose plan idx equals the
	 * record's idx, relabels them with newIdx, and writes them into the item found by the record's
	 * date. That item is created, updated or deleted as needed. saveType 1 works on time plans and
	 * 2 on time trackers; any other value fetches nothing and writes nothing. An empty list does
	 * nothing.
	 */
	public static void timeDataUpdate(RemindDao remindDao, ArrayList<MinuteRecord> minuteDataArrList, int saveType){
		PhotoItem photoItem;
		String tempIdx = "";		//계획 idx
		int tempNewIdx = 0;			//변경된 idx
		// Tracker idxs to delete in one batch after the loop; filled only when saveType is 2.
		ArrayList<Integer> trackerIdxArr = new ArrayList<Integer>();
		// Plan idxs to delete in one batch after the loop; filled only when saveType is 1.
		ArrayList<Integer> planIdxArr = new ArrayList<Integer>();
		// New idxs written in the merge path, one entry per matching minute, so it holds
		// duplicates until they are removed after the loop.
		ArrayList<Integer> updateIdxArr = new ArrayList<Integer>();
		ArrayList<MinuteRecord> minuteDataArrList2 = new ArrayList<MinuteRecord>();
		for(int i = 0; i < minuteDataArrList.size(); i++){
			photoItem = null;
			// Reset per record so minutes built for one record are never saved under the next one.
			minuteDataArrList2 = new ArrayList<MinuteRecord>();
			if(saveType == 1){
				// The target item is looked up by date; the source item is looked up later by
				// trakerData.
				photoItem = remindDao.getTimePlan(minuteDataArrList.get(i).date);
			}else if(saveType == 2){
				photoItem = remindDao.getTimeTracker(minuteDataArrList.get(i).date);
			}
			
			// Reset so values from the previous record cannot carry over when parsing fails.
			tempIdx = "";
			tempNewIdx = 0;
			try{
				tempIdx = StringUtil.nvl(minuteDataArrList.get(i).idx);
				// A non-numeric newIdx throws here and leaves tempNewIdx at 0, which makes the
				// check below skip the record.
				tempNewIdx = Integer.parseInt(minuteDataArrList.get(i).newIdx);
				
			}catch(Exception e){
				tempNewIdx = 0;
			}
			
			// The empty statement makes the else the real body: records without an idx, or with
			// newIdx 0, are skipped entirely.
			if(StringUtil.nvl(tempIdx).equals("") || tempNewIdx == 0);
			else{
					// The target item's idx; it is only used in the merge path.
					int planIdx = 0;
					
					if(photoItem != null){
						planIdx = photoItem.idx;
					}
					//기존 계획의 idx들이 더 이상 사용되지 않으면 삭제 대상으로 등록
					if(photoItem != null){
						// data6 holds plan idxs as groups split by '|', with entries split by ','.
						// The same layout is assumed for data5 (times) and data7 (colours) further
						// down.
						String calActPlanAddArr = StringUtil.nvl(photoItem.data6);
						ArrayList<String> targetGroups =new ArrayList<String>();
						String targetGroupsResult = "";
						if(StringUtil.nvl(calActPlanAddArr).equals("")){
						}else{
							// "[|]" is used because a bare "|" in a regex means alternation and
							// would not split on the pipe character.
							String[] dayGoals = calActPlanAddArr.split("[|]");
							for(int g=0;g<dayGoals.length;g++){
								String[] dayGoals_detail = dayGoals[g].split(",");
								for(int j=0;j<dayGoals_detail.length;j++){
									// 0 marks a minute with no plan idx, so it is left out of the
									// lookup.
									if(StringUtil.nvl(dayGoals_detail[j]).equals("0")){
										
									}else{
										targetGroups.add(dayGoals_detail[j]);
									}
								}	
							}
							
							// HashSet order is unspecified, so the joined string may list idxs in
							// any order. Example: data6 "3,0,5|5,7" gives 3,5,5,7 and a result
							// such as "3,5,7".
							Set<String> hs =new HashSet<String>(targetGroups);			//중복 idx 제거
							ArrayList<String> targetGroups2 = new ArrayList<String>(hs);
							for(int t = 0; t < targetGroups2.size(); t++){
								if(!StringUtil.nvl(targetGroupsResult).equals("")){
									targetGroupsResult += ",";
								}
								
								targetGroupsResult += targetGroups2.get(t);
							}
						}
						
						// Stays 0 when no idx was collected. The guard below then keeps the item,
						// so an item whose data6 is empty or all 0 goes to the merge path.
						int dbCheck = 0;
						if(!StringUtil.nvl(targetGroupsResult).equals("")){
							dbCheck = remindDao.getRemindCount_IDX(StringUtil.nvl(targetGroupsResult));
						}
						
						if(!StringUtil.nvl(targetGroupsResult).equals("") ){
							// Only a zero count for the collected idxs marks the existing item for
							// deletion and rebuilds this date from scratch.
							if(dbCheck == 0){
								if(saveType == 1){
									planIdxArr.add(photoItem.idx);
								}else if(saveType == 2){
									trackerIdxArr.add(photoItem.idx);
								}
								// Clearing the reference sends this record down the create path
								// below instead of the merge path. The old item itself is removed
								// only after the loop.
								photoItem = null;
							}
						}
						
					}
					
					// Create path: a new item is built only from the source minutes whose idx
					// matches. All other positions keep MinuteRecord's default values.
					if(photoItem == null){
						//trakerData 계획의 분들 중 현재 idx와 같은 분만 새 idx로 등록
						try{
							MinuteRecord minuteRecord_temp = null;
							if(saveType == 1){
								// The source is looked up by trakerData rather than by date.
								photoItem = remindDao.getTimePlan(minuteDataArrList.get(i).trakerData);
							}else if(saveType == 2){
								photoItem = remindDao.getTimeTracker(minuteDataArrList.get(i).trakerData);
							}
								// No source item means no minutes to move. Nothing is saved for
								// this record, but an old item marked above is still deleted after
								// the loop.
								if(photoItem != null){
									String[] myTimeCutting = StringUtil.nvl(photoItem.data5).split("[|]");
									String[] myTimeColorCutting = StringUtil.nvl(photoItem.data7).split("[|]");
									String[] myTimeIdxCutting = StringUtil.nvl(photoItem.data6).split("[|]");
									// All three strings must have the same group count. Otherwise
									// no record is built, the list stays empty and nothing is
									// saved.
									boolean timeLengthCheck = myTimeCutting.length == myTimeColorCutting.length;
									boolean idxLengthCheck = myTimeCutting.length == myTimeIdxCutting.length;
									if(timeLengthCheck == true && idxLengthCheck == true){
										for(int k = 0; k < myTimeCutting.length; k++){
											minuteRecord_temp = new MinuteRecord();
											String[] myTimeCutting_detail = myTimeCutting[k].split(",");
											String[] myTimeIdxCutting_detail = myTimeIdxCutting[k].split(",");
											String[] myTimeColorCutting_detail = myTimeColorCutting[k].split(",");
											// split drops trailing empty entries, e.g.
											// "1,2,".split(",") has length 2. A trailing empty
											// colour therefore fails this check and leaves the
											// group's record empty.
											boolean timeLengthCheck2 = myTimeCutting_detail.length == myTimeIdxCutting_detail.length;
											boolean idxLengthCheck2 = myTimeCutting_detail.length == myTimeColorCutting_detail.length;
											if(timeLengthCheck2 == true && idxLengthCheck2 == true){
												for(int m = 0; m < myTimeCutting_detail.length; m++){
													int tempTime = timeParseInt(myTimeCutting_detail[m]);		//행동 타임(코드)
													String tempIdx2 = myTimeIdxCutting_detail[m];							//플랜 인덱스
													String tempColor = "0";
													// Colours "0" and empty both end up as "0"; anything
													// else is kept as is.
													if(myTimeColorCutting_detail[m].equals("0")){
														tempColor = "0";
													}else{
														tempColor = myTimeColorCutting_detail[m];
													}
													
													if(StringUtil.nvl(myTimeColorCutting_detail[m]).equals("")){
														tempColor = "0";
													}
													
													// Plain string comparison, so "07" does not match
													// "7" and surrounding spaces matter.
													if(tempIdx.equals(tempIdx2)){
														// Only the first 60 positions of a group map to
														// min1..min60; later entries are dropped.
														if(m == 0){
														    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempNewIdx;	minuteRecord_temp.minColor1 = tempColor;
														}else if(m == 1){
														    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempNewIdx;	minuteRecord_temp.minColor2 = tempColor;
														}else if(m == 2){
														    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempNewIdx;	minuteRecord_temp.minColor3 = tempColor;
														}else if(m == 3){
														    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempNewIdx;	minuteRecord_temp.minColor4 = tempColor;
														}else if(m == 4){
														    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempNewIdx;	minuteRecord_temp.minColor5 = tempColor;
														}else if(m == 5){
														    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempNewIdx;	minuteRecord_temp.minColor6 = tempColor;
														}else if(m == 6){
														    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempNewIdx;	minuteRecord_temp.minColor7 = tempColor;
														}else if(m == 7){
														    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempNewIdx;	minuteRecord_temp.minColor8 = tempColor;
														}else if(m == 8){
														    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempNewIdx;	minuteRecord_temp.minColor9 = tempColor;
														}else if(m == 9){
														    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempNewIdx;	minuteRecord_temp.minColor10 = tempColor;
														}else if(m == 10){
														    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempNewIdx;	minuteRecord_temp.minColor11 = tempColor;
														}else if(m == 11){
														    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempNewIdx;	minuteRecord_temp.minColor12 = tempColor;
														}else if(m == 12){
														    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempNewIdx;	minuteRecord_temp.minColor13 = tempColor;
														}else if(m == 13){
														    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempNewIdx;	minuteRecord_temp.minColor14 = tempColor;
														}else if(m == 14){
														    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempNewIdx;	minuteRecord_temp.minColor15 = tempColor;
														}else if(m == 15){
														    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempNewIdx;	minuteRecord_temp.minColor16 = tempColor;
														}else if(m == 16){
														    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempNewIdx;	minuteRecord_temp.minColor17 = tempColor;
														}else if(m == 17){
														    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempNewIdx;	minuteRecord_temp.minColor18 = tempColor;
														}else if(m == 18){
														    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempNewIdx;	minuteRecord_temp.minColor19 = tempColor;
														}else if(m == 19){
														    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempNewIdx;	minuteRecord_temp.minColor20 = tempColor;
														}else if(m == 20){
														    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempNewIdx;	minuteRecord_temp.minColor21 = tempColor;
														}else if(m == 21){
														    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempNewIdx;	minuteRecord_temp.minColor22 = tempColor;
														}else if(m == 22){
														    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempNewIdx;	minuteRecord_temp.minColor23 = tempColor;
														}else if(m == 23){
														    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempNewIdx;	minuteRecord_temp.minColor24 = tempColor;
														}else if(m == 24){
														    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempNewIdx;	minuteRecord_temp.minColor25 = tempColor;
														}else if(m == 25){
														    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempNewIdx;	minuteRecord_temp.minColor26 = tempColor;
														}else if(m == 26){
														    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempNewIdx;	minuteRecord_temp.minColor27 = tempColor;
														}else if(m == 27){
														    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempNewIdx;	minuteRecord_temp.minColor28 = tempColor;
														}else if(m == 28){
														    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempNewIdx;	minuteRecord_temp.minColor29 = tempColor;
														}else if(m == 29){
														    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempNewIdx;	minuteRecord_temp.minColor30 = tempColor;
														}else if(m == 30){
														    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempNewIdx;	minuteRecord_temp.minColor31 = tempColor;
														}else if(m == 31){
														    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempNewIdx;	minuteRecord_temp.minColor32 = tempColor;
														}else if(m == 32){
														    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempNewIdx;	minuteRecord_temp.minColor33 = tempColor;
														}else if(m == 33){
														    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempNewIdx;	minuteRecord_temp.minColor34 = tempColor;
														}else if(m == 34){
														    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempNewIdx;	minuteRecord_temp.minColor35 = tempColor;
														}else if(m == 35){
														    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempNewIdx;	minuteRecord_temp.minColor36 = tempColor;
														}else if(m == 36){
														    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempNewIdx;	minuteRecord_temp.minColor37 = tempColor;
														}else if(m == 37){
														    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempNewIdx;	minuteRecord_temp.minColor38 = tempColor;
														}else if(m == 38){
														    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempNewIdx;	minuteRecord_temp.minColor39 = tempColor;
														}else if(m == 39){
														    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempNewIdx;	minuteRecord_temp.minColor40 = tempColor;
														}else if(m == 40){
														    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempNewIdx;	minuteRecord_temp.minColor41 = tempColor;
														}else if(m == 41){
														    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempNewIdx;	minuteRecord_temp.minColor42 = tempColor;
														}else if(m == 42){
														    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempNewIdx;	minuteRecord_temp.minColor43 = tempColor;
														}else if(m == 43){
														    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempNewIdx;	minuteRecord_temp.minColor44 = tempColor;
														}else if(m == 44){
														    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempNewIdx;	minuteRecord_temp.minColor45 = tempColor;
														}else if(m == 45){
														    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempNewIdx;	minuteRecord_temp.minColor46 = tempColor;
														}else if(m == 46){
														    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempNewIdx;	minuteRecord_temp.minColor47 = tempColor;
														}else if(m == 47){
														    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempNewIdx;	minuteRecord_temp.minColor48 = tempColor;
														}else if(m == 48){
														    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempNewIdx;	minuteRecord_temp.minColor49 = tempColor;
														}else if(m == 49){
														    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempNewIdx;	minuteRecord_temp.minColor50 = tempColor;
														}else if(m == 50){
														    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempNewIdx;	minuteRecord_temp.minColor51 = tempColor;
														}else if(m == 51){
														    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempNewIdx;	minuteRecord_temp.minColor52 = tempColor;
														}else if(m == 52){
														    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempNewIdx;	minuteRecord_temp.minColor53 = tempColor;
														}else if(m == 53){
														    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempNewIdx;	minuteRecord_temp.minColor54 = tempColor;
														}else if(m == 54){
														    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempNewIdx;	minuteRecord_temp.minColor55 = tempColor;
														}else if(m == 55){
														    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempNewIdx;	minuteRecord_temp.minColor56 = tempColor;
														}else if(m == 56){
														    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempNewIdx;	minuteRecord_temp.minColor57 = tempColor;
														}else if(m == 57){
														    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempNewIdx;	minuteRecord_temp.minColor58 = tempColor;
														}else if(m == 58){
														    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempNewIdx;	minuteRecord_temp.minColor59 = tempColor;
														}else if(m == 59){
														    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempNewIdx;	minuteRecord_temp.minColor60 = tempColor;
														}
														
		
													}
												}
											}
											// One record is added per group even when the lengths
											// did not match. This keeps list positions aligned
											// with the source groups.
											minuteDataArrList2.add(minuteRecord_temp);
										
										}
		
									}
								}
						}catch(Exception e){}
						// Failures while building or saving are swallowed, so one bad record never
						// stops the remaining records.
						try{
							//해당 날짜의 계획을 새로 등록
							if(minuteDataArrList2.size() > 0){
								// Only data5, data6 and data7 of the result are used; a null
								// result saves nothing.
								PhotoItem item = getSaveTimeType(minuteDataArrList2);
								if(item != null){
									
									
									if(saveType == 1){
										//타임플랜 저장
										
										PhotoItem saveItem = new PhotoItem();
										// Plan and tracker rows differ only in these kind labels;
										// both are stored through setMultiInfo3.
										saveItem.data1 = "TIME_PLAN";
										saveItem.data2 = "TIME_PLAN_INFO";
										// data3 carries the record's old idx and data4 its date.
										saveItem.data3 = ""+ minuteDataArrList.get(i).idx;
										saveItem.data4 = minuteDataArrList.get(i).date;
										saveItem.data5 = StringUtil.nvl(item.data5);
										saveItem.data6 = StringUtil.nvl(item.data6);
										saveItem.data7 = StringUtil.nvl(item.data7);
										
										// Nothing is inserted when timeTreackerMinCount finds no
										// minute, so an empty item is never created.
										if(timeTreackerMinCount(minuteDataArrList2) > 0){
											remindDao.setMultiInfo3(saveItem);
										}
									}else if(saveType == 2){
										//타임트래커 저장
											PhotoItem saveItem = new PhotoItem();
											saveItem.data1 = "TIME_TRACKER";
											saveItem.data2 = "TIME_TRACKER";
											saveItem.data3 = ""+ minuteDataArrList.get(i).idx;
											saveItem.data4 = minuteDataArrList.get(i).date;
											saveItem.data5 = StringUtil.nvl(item.data5);
											saveItem.data6 = StringUtil.nvl(item.data6);
											saveItem.data7 = StringUtil.nvl(item.data7);
											if(timeTreackerMinCount(minuteDataArrList2) > 0){
												remindDao.setMultiInfo3(saveItem);
											}
										
									}
								}
							}
							
						}catch(Exception e){}
					}else{
						//기존 계획의 분들에 trakerData 계획의 분들 중 현재 idx와 같은 분을 합쳐 업데이트
							try{
								
								// Merge path: the existing item is kept, and matching source
								// minutes are laid over its own minutes.
								String[] myTimeCutting = StringUtil.nvl(photoItem.data5).split("[|]");
								String[] myTimeIdxCutting = StringUtil.nvl(photoItem.data6).split("[|]");
								String[] myTimeColorCutting = StringUtil.nvl(photoItem.data7).split("[|]");
								PhotoItem trakerItem = null;
								if(saveType == 1){
									trakerItem = remindDao.getTimePlan(minuteDataArrList.get(i).trakerData);
								}else if(saveType == 2){
									trakerItem = remindDao.getTimeTracker(minuteDataArrList.get(i).trakerData);
								}
								// A null trakerItem throws here, before any record is added. The
								// catch below then leaves the list empty, so this record updates
								// nothing.
								String[] myTimeCutting2 = StringUtil.nvl(trakerItem.data5).split("[|]");
								String[] myTimeIdxCutting2 = StringUtil.nvl(trakerItem.data6).split("[|]");
								String[] myTimeColorCutting2 = StringUtil.nvl(trakerItem.data7).split("[|]");
								boolean timeLengthCheck = myTimeCutting.length == myTimeIdxCutting.length && myTimeCutting.length == myTimeColorCutting.length;
								boolean timeLengthCheck2 = myTimeCutting2.length == myTimeIdxCutting2.length && myTimeCutting2.length == myTimeColorCutting2.length;
								
								// Both items must be internally consistent and have the same
								// number of groups. This also keeps myTimeCutting2[p] below in
								// range.
								if(timeLengthCheck == true && timeLengthCheck2 == true && myTimeCutting.length == myTimeCutting2.length){
									for(int p = 0; p < myTimeCutting.length; p++){
										MinuteRecord minuteRecord_temp = new MinuteRecord();
										String[] myTimeCutting_detail = myTimeCutting[p].split(",");
										String[] myTimeIdxCutting_detail = myTimeIdxCutting[p].split(",");
										String[] myTimeColorCutting_detail = myTimeColorCutting[p].split(",");
										boolean timeLengthCheck3 = myTimeCutting_detail.length == myTimeIdxCutting_detail.length;
										boolean timeLengthCheck4 = myTimeCutting_detail.length == myTimeColorCutting_detail.length;
										if(timeLengthCheck3 == true && timeLengthCheck4 == true){
											//기존 계획의 분 정보 그대로 등록
											for(int m = 0; m < myTimeCutting_detail.length; m++){
												int tempTime = timeParseInt(myTimeCutting_detail[m]);		//행동 타임(코드)
												// Existing idxs are kept as ints here. The source
												// idxs below are compared as strings.
												int tempIdx2 = timeParseInt(myTimeIdxCutting_detail[m]);						//플랜 인덱스
												String tempColor = "0";
												if(myTimeColorCutting_detail[m].equals("0")){
													tempColor = "0";
												}else{
													tempColor = myTimeColorCutting_detail[m];
												}
												
												if(StringUtil.nvl(myTimeColorCutting_detail[m]).equals("")){
													tempColor = "0";
												}
												
												if(m == 0){
												    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempIdx2;	minuteRecord_temp.minColor1 = tempColor;
												}else if(m == 1){
												    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempIdx2;	minuteRecord_temp.minColor2 = tempColor;
												}else if(m == 2){
												    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempIdx2;	minuteRecord_temp.minColor3 = tempColor;
												}else if(m == 3){
												    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempIdx2;	minuteRecord_temp.minColor4 = tempColor;
												}else if(m == 4){
												    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempIdx2;	minuteRecord_temp.minColor5 = tempColor;
												}else if(m == 5){
												    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempIdx2;	minuteRecord_temp.minColor6 = tempColor;
												}else if(m == 6){
												    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempIdx2;	minuteRecord_temp.minColor7 = tempColor;
												}else if(m == 7){
												    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempIdx2;	minuteRecord_temp.minColor8 = tempColor;
												}else if(m == 8){
												    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempIdx2;	minuteRecord_temp.minColor9 = tempColor;
												}else if(m == 9){
												    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempIdx2;	minuteRecord_temp.minColor10 = tempColor;
												}else if(m == 10){
												    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempIdx2;	minuteRecord_temp.minColor11 = tempColor;
												}else if(m == 11){
												    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempIdx2;	minuteRecord_temp.minColor12 = tempColor;
												}else if(m == 12){
												    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempIdx2;	minuteRecord_temp.minColor13 = tempColor;
												}else if(m == 13){
												    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempIdx2;	minuteRecord_temp.minColor14 = tempColor;
												}else if(m == 14){
												    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempIdx2;	minuteRecord_temp.minColor15 = tempColor;
												}else if(m == 15){
												    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempIdx2;	minuteRecord_temp.minColor16 = tempColor;
												}else if(m == 16){
												    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempIdx2;	minuteRecord_temp.minColor17 = tempColor;
												}else if(m == 17){
												    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempIdx2;	minuteRecord_temp.minColor18 = tempColor;
												}else if(m == 18){
												    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempIdx2;	minuteRecord_temp.minColor19 = tempColor;
												}else if(m == 19){
												    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempIdx2;	minuteRecord_temp.minColor20 = tempColor;
												}else if(m == 20){
												    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempIdx2;	minuteRecord_temp.minColor21 = tempColor;
												}else if(m == 21){
												    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempIdx2;	minuteRecord_temp.minColor22 = tempColor;
												}else if(m == 22){
												    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempIdx2;	minuteRecord_temp.minColor23 = tempColor;
												}else if(m == 23){
												    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempIdx2;	minuteRecord_temp.minColor24 = tempColor;
												}else if(m == 24){
												    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempIdx2;	minuteRecord_temp.minColor25 = tempColor;
												}else if(m == 25){
												    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempIdx2;	minuteRecord_temp.minColor26 = tempColor;
												}else if(m == 26){
												    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempIdx2;	minuteRecord_temp.minColor27 = tempColor;
												}else if(m == 27){
												    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempIdx2;	minuteRecord_temp.minColor28 = tempColor;
												}else if(m == 28){
												    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempIdx2;	minuteRecord_temp.minColor29 = tempColor;
												}else if(m == 29){
												    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempIdx2;	minuteRecord_temp.minColor30 = tempColor;
												}else if(m == 30){
												    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempIdx2;	minuteRecord_temp.minColor31 = tempColor;
												}else if(m == 31){
												    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempIdx2;	minuteRecord_temp.minColor32 = tempColor;
												}else if(m == 32){
												    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempIdx2;	minuteRecord_temp.minColor33 = tempColor;
												}else if(m == 33){
												    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempIdx2;	minuteRecord_temp.minColor34 = tempColor;
												}else if(m == 34){
												    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempIdx2;	minuteRecord_temp.minColor35 = tempColor;
												}else if(m == 35){
												    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempIdx2;	minuteRecord_temp.minColor36 = tempColor;
												}else if(m == 36){
												    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempIdx2;	minuteRecord_temp.minColor37 = tempColor;
												}else if(m == 37){
												    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempIdx2;	minuteRecord_temp.minColor38 = tempColor;
												}else if(m == 38){
												    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempIdx2;	minuteRecord_temp.minColor39 = tempColor;
												}else if(m == 39){
												    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempIdx2;	minuteRecord_temp.minColor40 = tempColor;
												}else if(m == 40){
												    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempIdx2;	minuteRecord_temp.minColor41 = tempColor;
												}else if(m == 41){
												    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempIdx2;	minuteRecord_temp.minColor42 = tempColor;
												}else if(m == 42){
												    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempIdx2;	minuteRecord_temp.minColor43 = tempColor;
												}else if(m == 43){
												    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempIdx2;	minuteRecord_temp.minColor44 = tempColor;
												}else if(m == 44){
												    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempIdx2;	minuteRecord_temp.minColor45 = tempColor;
												}else if(m == 45){
												    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempIdx2;	minuteRecord_temp.minColor46 = tempColor;
												}else if(m == 46){
												    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempIdx2;	minuteRecord_temp.minColor47 = tempColor;
												}else if(m == 47){
												    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempIdx2;	minuteRecord_temp.minColor48 = tempColor;
												}else if(m == 48){
												    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempIdx2;	minuteRecord_temp.minColor49 = tempColor;
												}else if(m == 49){
												    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempIdx2;	minuteRecord_temp.minColor50 = tempColor;
												}else if(m == 50){
												    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempIdx2;	minuteRecord_temp.minColor51 = tempColor;
												}else if(m == 51){
												    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempIdx2;	minuteRecord_temp.minColor52 = tempColor;
												}else if(m == 52){
												    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempIdx2;	minuteRecord_temp.minColor53 = tempColor;
												}else if(m == 53){
												    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempIdx2;	minuteRecord_temp.minColor54 = tempColor;
												}else if(m == 54){
												    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempIdx2;	minuteRecord_temp.minColor55 = tempColor;
												}else if(m == 55){
												    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempIdx2;	minuteRecord_temp.minColor56 = tempColor;
												}else if(m == 56){
												    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempIdx2;	minuteRecord_temp.minColor57 = tempColor;
												}else if(m == 57){
												    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempIdx2;	minuteRecord_temp.minColor58 = tempColor;
												}else if(m == 58){
												    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempIdx2;	minuteRecord_temp.minColor59 = tempColor;
												}else if(m == 59){
												    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempIdx2;	minuteRecord_temp.minColor60 = tempColor;
												}

											}
										}
										
										// The overlay runs after the copy, so a matching source
										// minute overwrites the existing minute at the same
										// position. Non-matching positions keep the existing
										// values.
										String[] myTimeCutting2_detail = myTimeCutting2[p].split(",");
										String[] myTimeIdxCutting2_detail = myTimeIdxCutting2[p].split(",");
										String[] myTimeColorCutting2_detail = myTimeColorCutting2[p].split(",");
										boolean timeLengthCheck5 = myTimeCutting2_detail.length == myTimeIdxCutting2_detail.length;
										boolean timeLengthCheck6 = myTimeCutting2_detail.length == myTimeColorCutting2_detail.length;
										
										// If this group's lengths do not match, the record keeps
										// only the copied existing minutes.
										if(timeLengthCheck5 == true && timeLengthCheck6 == true){
											//trakerData 계획의 분 중 현재 idx와 같은 분은 새 idx로 덮어씀
											for(int m = 0; m < myTimeCutting2_detail.length; m++){
												int tempTime = timeParseInt(myTimeCutting2_detail[m]);		//행동 타임(코드)
												String tempIdx2 = myTimeIdxCutting2_detail[m];							//플랜 인덱스
												String tempcolor = "0";
												if(myTimeColorCutting2_detail[m].equals("0")){
													tempcolor = "0";
												}else{
													tempcolor = myTimeColorCutting2_detail[m];
												}
												
												if(StringUtil.nvl(myTimeColorCutting2_detail[m]).equals("")){
													tempcolor = "0";
												}
												if(tempIdx.equals(tempIdx2)){
													// Added once per matching minute; the duplicates are
													// removed after the loop.
													updateIdxArr.add(tempNewIdx);
													if(m == 0){
													    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempNewIdx;	minuteRecord_temp.minColor1 = tempcolor;
													}else if(m == 1){
													    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempNewIdx;	minuteRecord_temp.minColor2 = tempcolor;
													}else if(m == 2){
													    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempNewIdx;	minuteRecord_temp.minColor3 = tempcolor;
													}else if(m == 3){
													    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempNewIdx;	minuteRecord_temp.minColor4 = tempcolor;
													}else if(m == 4){
													    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempNewIdx;	minuteRecord_temp.minColor5 = tempcolor;
													}else if(m == 5){
													    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempNewIdx;	minuteRecord_temp.minColor6 = tempcolor;
													}else if(m == 6){
													    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempNewIdx;	minuteRecord_temp.minColor7 = tempcolor;
													}else if(m == 7){
													    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempNewIdx;	minuteRecord_temp.minColor8 = tempcolor;
													}else if(m == 8){
													    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempNewIdx;	minuteRecord_temp.minColor9 = tempcolor;
													}else if(m == 9){
													    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempNewIdx;	minuteRecord_temp.minColor10 = tempcolor;
													}else if(m == 10){
													    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempNewIdx;	minuteRecord_temp.minColor11 = tempcolor;
													}else if(m == 11){
													    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempNewIdx;	minuteRecord_temp.minColor12 = tempcolor;
													}else if(m == 12){
													    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempNewIdx;	minuteRecord_temp.minColor13 = tempcolor;
													}else if(m == 13){
													    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempNewIdx;	minuteRecord_temp.minColor14 = tempcolor;
													}else if(m == 14){
													    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempNewIdx;	minuteRecord_temp.minColor15 = tempcolor;
													}else if(m == 15){
													    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempNewIdx;	minuteRecord_temp.minColor16 = tempcolor;
													}else if(m == 16){
													    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempNewIdx;	minuteRecord_temp.minColor17 = tempcolor;
													}else if(m == 17){
													    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempNewIdx;	minuteRecord_temp.minColor18 = tempcolor;
													}else if(m == 18){
													    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempNewIdx;	minuteRecord_temp.minColor19 = tempcolor;
													}else if(m == 19){
													    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempNewIdx;	minuteRecord_temp.minColor20 = tempcolor;
													}else if(m == 20){
													    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempNewIdx;	minuteRecord_temp.minColor21 = tempcolor;
													}else if(m == 21){
													    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempNewIdx;	minuteRecord_temp.minColor22 = tempcolor;
													}else if(m == 22){
													    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempNewIdx;	minuteRecord_temp.minColor23 = tempcolor;
													}else if(m == 23){
													    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempNewIdx;	minuteRecord_temp.minColor24 = tempcolor;
													}else if(m == 24){
													    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempNewIdx;	minuteRecord_temp.minColor25 = tempcolor;
													}else if(m == 25){
													    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempNewIdx;	minuteRecord_temp.minColor26 = tempcolor;
													}else if(m == 26){
													    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempNewIdx;	minuteRecord_temp.minColor27 = tempcolor;
													}else if(m == 27){
													    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempNewIdx;	minuteRecord_temp.minColor28 = tempcolor;
													}else if(m == 28){
													    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempNewIdx;	minuteRecord_temp.minColor29 = tempcolor;
													}else if(m == 29){
													    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempNewIdx;	minuteRecord_temp.minColor30 = tempcolor;
													}else if(m == 30){
													    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempNewIdx;	minuteRecord_temp.minColor31 = tempcolor;
													}else if(m == 31){
													    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempNewIdx;	minuteRecord_temp.minColor32 = tempcolor;
													}else if(m == 32){
													    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempNewIdx;	minuteRecord_temp.minColor33 = tempcolor;
													}else if(m == 33){
													    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempNewIdx;	minuteRecord_temp.minColor34 = tempcolor;
													}else if(m == 34){
													    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempNewIdx;	minuteRecord_temp.minColor35 = tempcolor;
													}else if(m == 35){
													    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempNewIdx;	minuteRecord_temp.minColor36 = tempcolor;
													}else if(m == 36){
													    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempNewIdx;	minuteRecord_temp.minColor37 = tempcolor;
													}else if(m == 37){
													    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempNewIdx;	minuteRecord_temp.minColor38 = tempcolor;
													}else if(m == 38){
													    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempNewIdx;	minuteRecord_temp.minColor39 = tempcolor;
													}else if(m == 39){
													    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempNewIdx;	minuteRecord_temp.minColor40 = tempcolor;
													}else if(m == 40){
													    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempNewIdx;	minuteRecord_temp.minColor41 = tempcolor;
													}else if(m == 41){
													    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempNewIdx;	minuteRecord_temp.minColor42 = tempcolor;
													}else if(m == 42){
													    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempNewIdx;	minuteRecord_temp.minColor43 = tempcolor;
													}else if(m == 43){
													    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempNewIdx;	minuteRecord_temp.minColor44 = tempcolor;
													}else if(m == 44){
													    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempNewIdx;	minuteRecord_temp.minColor45 = tempcolor;
													}else if(m == 45){
													    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempNewIdx;	minuteRecord_temp.minColor46 = tempcolor;
													}else if(m == 46){
													    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempNewIdx;	minuteRecord_temp.minColor47 = tempcolor;
													}else if(m == 47){
													    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempNewIdx;	minuteRecord_temp.minColor48 = tempcolor;
													}else if(m == 48){
													    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempNewIdx;	minuteRecord_temp.minColor49 = tempcolor;
													}else if(m == 49){
													    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempNewIdx;	minuteRecord_temp.minColor50 = tempcolor;
													}else if(m == 50){
													    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempNewIdx;	minuteRecord_temp.minColor51 = tempcolor;
													}else if(m == 51){
													    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempNewIdx;	minuteRecord_temp.minColor52 = tempcolor;
													}else if(m == 52){
													    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempNewIdx;	minuteRecord_temp.minColor53 = tempcolor;
													}else if(m == 53){
													    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempNewIdx;	minuteRecord_temp.minColor54 = tempcolor;
													}else if(m == 54){
													    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempNewIdx;	minuteRecord_temp.minColor55 = tempcolor;
													}else if(m == 55){
													    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempNewIdx;	minuteRecord_temp.minColor56 = tempcolor;
													}else if(m == 56){
													    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempNewIdx;	minuteRecord_temp.minColor57 = tempcolor;
													}else if(m == 57){
													    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempNewIdx;	minuteRecord_temp.minColor58 = tempcolor;
													}else if(m == 58){
													    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempNewIdx;	minuteRecord_temp.minColor59 = tempcolor;
													}else if(m == 59){
													    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempNewIdx;	minuteRecord_temp.minColor60 = tempcolor;
													}
												
												}
											}
											
										}
										// Exactly one record per group, so the rebuilt strings
										// keep the item's group count.
										minuteDataArrList2.add(minuteRecord_temp);
									}
								}
								
							}catch(Exception e){}
							
							// Nothing is written when no group was rebuilt.
							if(minuteDataArrList2.size() > 0){
								 
								PhotoItem item = getSaveTimeType(minuteDataArrList2);
								if(item != null){
									item.idx = planIdx;
									if(saveType == 1){
										//타임플랜 업데이트
										photoItem.data5 = StringUtil.nvl(item.data5);
										photoItem.data6 = StringUtil.nvl(item.data6);
										photoItem.data7 = StringUtil.nvl(item.data7);
										
										// The update is written first. If no minutes remain, the
										// row is then deleted.
										remindDao.updateTimePlanItem(photoItem.idx, StringUtil.nvl(photoItem.data5), StringUtil.nvl(photoItem.data6), StringUtil.nvl(photoItem.data7));
										//남은 분이 없으면 계획 삭제
										if(timeTreackerMinCount(minuteDataArrList2) == 0){
											remindDao.deleteTimePlan(photoItem.idx);
										}
									}else if(saveType == 2){
										//타임트래커 업데이트
											photoItem.data5 = StringUtil.nvl(item.data5);
											photoItem.data6 = StringUtil.nvl(item.data6);
											photoItem.data7 = StringUtil.nvl(item.data7);
											
											remindDao.updateTimeTrackerItem(photoItem.idx, StringUtil.nvl(photoItem.data5), StringUtil.nvl(photoItem.data6), StringUtil.nvl(photoItem.data7));
											//남은 분이 없으면 트래커 삭제
											if(timeTreackerMinCount(minuteDataArrList2) == 0){
												remindDao.deleteTimeTracker(photoItem.idx);
											}
										
									}
									
								}
							}
					}
			}
		}
		// Only plans trigger the reset. For trackers, nothing fills updateIdxArr and it is ignored
		// anyway.
		if(saveType == 1){
			if(updateIdxArr.size() > 0){
				//변경된 idx들을 모아 계획 대상 초기화
				
				Set<Integer> hs = new HashSet<Integer>(updateIdxArr);
				// Duplicates are removed before joining. Example: [8,8,9] becomes "8,9" or "9,8",
				// because HashSet order is unspecified.
				ArrayList<Integer> groups2 = new ArrayList<Integer>(hs);
				String groupsResult2 = "";
				for(int t = 0; t < groups2.size(); t++){
					
					if(!StringUtil.nvl(groupsResult2).equals("")){
						groupsResult2 += ",";
					}
					
					groupsResult2 += groups2.get(t);
				}
				
				if(!StringUtil.nvl(groupsResult2).equals("")){
					// A single call covers all new idxs at once.
					remindDao.getTimePlanUpdateTragetReset(groupsResult2);
				}
			}
		}
		
		// Deletions wait until every record is processed. Lookups inside the loop therefore still
		// find the old items, and a replacement is saved before its old item is removed.
		if(trackerIdxArr.size() > 0){
			remindDao.deleteTimeTrackerArr(trackerIdxArr);
		}
		if(planIdxArr.size() > 0){
			remindDao.deleteTimePlanArr(planIdxArr);
		}
	}
}
