/*
 * Builds an in-memory table of user-facing messages for the en_IR locale, keyed by short
 * identifiers, and hands the whole table out through getStrings. The constructor fills the table
 * once with Latin-script text, and nothing in this class changes it afterwards. The keys fall into
 * groups: labels and commands, help lines for multi-step forms, result and error messages,
 * messages keyed by plain numbers, cheque states keyed by a digit followed by "cheque", and bill
 * types keyed by "type" followed by a digit. Some entries are sentence fragments that a caller
 * joins with other text.
 */
package com.welnolor.resource;

import java.util.Hashtable;

import unnamed.StringResources;

public class Resources_en_IR  extends StringResources
{
	/**
	 * Raw Hashtable mapping String keys to String values. Lookups are exact and case sensitive, so
	 * "BalanceHelp" and "balance" are unrelated entries, and a key that is absent yields null from
	 * get.
	 */
	private Hashtable strings;
	
	public Resources_en_IR() {
		strings = new Hashtable();

		// Hashtable.put replaces the value of a key already present. A key repeated later in this
		// constructor would therefore silently override the earlier text. The order of the put
		// calls has no other effect, since the table keeps no order.
		strings.put("amountError","Lotfan mablagh ra vared namaeed.");
		strings.put("warning","shoma dar entezare pasokhe tarakoneshe ghabli mibashid. aya mayel be ersaale darkhaste jadid hastid?");
		strings.put("sourceAccNumber","Shomare hesabe mabda:");
		strings.put("azaccount","Az hesabe:");
		strings.put("sendError","Khata dar ersaal payam !! lotfan mojadadan talash namaeed !!");
		strings.put("success","Ba movafaghiat anjaam shod.");
		strings.put("selectAccount","Shomare hesab");
		strings.put("accounthelp","- Lotfan shomare hesabe khod ra vared namaeed.");
		strings.put("installmentfrom","Dar khaste pardakhte ghest az hesaabe :");
		strings.put("keyExchangeFirst","baraye estefade az en samaneh shoma bayad ebteda tabadole kelid namaeed.");
		strings.put("keyExchangeSuccess","tabadole kelid ba movafaghiat anjam shod.");
		
		strings.put("help", "Rahnama");
		strings.put("genKeyWait","Barname dar hale tolide kelide ramznegari mibashad.");
		strings.put("fundResult", "Natijeye enteghale vajh");
		strings.put("deleteAccNumber","Hazf");
		strings.put("withamount","Be mablaghe (Rial):");
		strings.put("balance","Mandeh (Rial)");
		strings.put("dstAcc","Hesabhaye Maghsad");
		strings.put("nexthelp","- Gozineye badi ra entekhab konid");
		strings.put("status","Vaziat:");
		strings.put("myAcc","Hesabhate Man");
		strings.put("MainForm", "Hamrah Nemoone");
		strings.put("cancel", "Enseraf");
		strings.put("destaccounthelp", "- Shomare hesabe maghsad ra vared namaeed.");
		strings.put("billCode", "Shenaseye ghabz:");
		// The "{0}" stays as literal text in the table; whoever formats the value must supply its
		// replacement, as with "version" and "avalableVersion".
		strings.put("currentVersion","Noskheye barnameye shoma : {0}");
		strings.put("retry", "Talashe mojadad");
		strings.put("badPartner","Shomare mobile darkhast konande dar system sant nashode ast.");
		strings.put("enterpin", "Lotfan ramze khod ra vared namaeed");
		// Bill types are keyed type1 to type6. A key built from a number outside that range finds
		// no entry, so get returns null and the caller has to handle that.
		strings.put("type6","Ghabze shahrdari");
		strings.put("type5", "Ghabze mobile");
		strings.put("type4", "Ghabze telefon");
		strings.put("type3", "Ghabze gaz");
		strings.put("type2", "Ghabze bargh");
		strings.put("type1", "Ghabze aab");
		strings.put("pin", "Ramz:");
		strings.put("bardasht", "Bardasht");
		strings.put("newpinhelp", "- Ramze jadid ra vared namaeed.");
		strings.put("result", "Natije");
		strings.put("genKey" , "Tolid Kelid Ramznegari");
		strings.put("passwordfail" , "Eejaade password anjam nashod!!" );
		strings.put("adp", "Sampleware Co");
		strings.put("gardesh","mablagh (Rial)");
		strings.put("passwordSuccess" , "Password eejaad shod.");
		strings.put("paymentcodeError","Shenaseye pardakht ra dorost vared namaeed!!" );
		strings.put("cmddeleteAll", "Hazfe hame");
		strings.put("setting", "Tanzimaat");
		strings.put("resultLanguage", "Baraye e'male tagheeraat barname ra dobare ejra namaeed");
		// recbill, recieved and recfund1 share the same closing sentences about the result
		// arriving within 24 hours; edits to that wording have to be repeated in each.
		strings.put("recbill","Daryaft shod.mablaghe ghabz az hesabe shoma kasr shode ama be hesabe eraee konandeye service ghabz  variz nashode ast.natijeye amaliaat zarfe 24 saate aayande be shoma enteghal dade khahad shod.hamchenin baraye ettela az natijeye amaliat mitavanid darkhaste khod ra peygiri namaeed.");
		strings.put("trackhelp","Baraye peygiriye chek marahe zir ra anjam dahid:");
		strings.put("recieved","Daryaft shod.natijeye amaliaat zarfe 24 saate aayande be shoma enteghal dade khahad shod.hamchenin baraye ettela az natijeye amaliat mitavanid darkhaste khod ra peygiri namaeed.");
		strings.put("chequehelp","- Lotfan shomare cheque khod ra vared namaeed.");
		strings.put("ACC","Soorat Hesaab");
		strings.put("paybillhelp", "Baraye pardakhte ghabz marahele zir ra anjam dahid:");
		strings.put("send","Ersaal");
		strings.put("copyRight2","mibashad.");
		strings.put("copyRight1","Tamamie hoghoghe madi va ma'navi en narmafrzar motalegh be sherkate");
		strings.put("versionInfo","Etelaate noskhe");
		strings.put("ButtonVersion","Be rooz resani");
		strings.put("enterPassword","Password:");
		strings.put("history","Savabeghe tarakoneshha");
		strings.put("passwordhelp","Baraye tagheere ramz marahele zir ra anjam dahid:");
		strings.put("english","English");
		strings.put("go","Vorood");
		strings.put("KeyExchamge","Tabadole kelid");
		strings.put("badbill","Nerkhe tarefe baraye pardakhte ghobooz tagheer kardeh ast. lotfan mojadadan talash farmaeed.");
		strings.put("version","Version {0}");
		strings.put("chequeserial", "Cheque be shomare:");
		strings.put("servicetype","Noe ghabz:");
		strings.put("keyExchangeFail","Khata dar tabadole kelid!");
		strings.put("next", "Badi");
		strings.put("clearPassword","Hazfe ramze oboor");
		strings.put("addDestAccNumber","Shomare hesabe jadid...");
		strings.put("badCheque", "Nerkhe tarefe baraye peygiri chek tagheer kardeh ast. lotfan mojadadan talash farmaeed.");
		// Several keys carry identical text, for example delete, cmddelete and deleteAccNumber, or
		// exit and cmdexit. They are separate entries, so editing one leaves the others unchanged.
		strings.put("cmddelete", "Hazf");
		strings.put("accountNumber", "Shomare hesab:");
		strings.put("payhelp", "- Shenaseye pardakht ra vared namaed.");
		strings.put("selectTrack", "Shomareye peygiri");
		strings.put("main", "Safheye Asli");
		strings.put("chequeNumber","Seriale chek:");
		strings.put("badInstallment" , "Nerkhe tarefe baraye pardakhte ghest tagheer kardeh ast. lotfan mojadadan talash farmaeed.");
		strings.put("www","www.nemoone.example");
		strings.put("getversion","moraje'e farmaeed.");
		strings.put("badbalance", "Nerkhe tarefe baraye daryafte soorat hesaab tagheer kardeh ast. lotfan mojadadan talash farmaeed.");
		strings.put("confirm", "Taeed");
		strings.put("paymentCode","Shenaseye pardakht:");
		strings.put("serviceError", "Ba arze poozesh een ghabz mo'tabar nemibashad.");
		strings.put("pinsuccess","Shomare ramze shoma be shomare dade shode taghir yaft.");	
		strings.put("new","Jadid:");
		strings.put("confirmhelp","- Ersaale payam ra taeed namaeed.");
		strings.put("selectSourceAccount", "Shomare hesabe mabda");
		strings.put("amount","Mablagh (Rial):");
		strings.put("enterDestNumber","Lotfan shomare hesabe maghsad ra vared namaeed");
		strings.put("transferhelp","Baraye enteghale vajh marahele zir ra anjaam dahid:");
		strings.put("cmdVersion","Check Version");
		strings.put("pending","Dar haale anjam mibashad.");
		// badVersion and newVersion stop just before a site address. getversion holds the closing
		// words, so a caller places the address stored under www between them.
		strings.put("badVersion","noskheye barnameye mobile Nemoone gooshie shoma be rooz nemibashad.Baraye daryafte aakharin noskheeye mobile Nemoone be site");
		strings.put("enterpass","Lotfan passworde khod ra vared namaeed");
		strings.put("back","Bazgasht");
		strings.put("billhelp","- Shenaseye ghabz ra vared namaeed.");
		strings.put("authenticate","Login");
		strings.put("currentpinhelp","- Ramze felie khod ra vared namaeed.");
		strings.put("setPassword","Eejaade password");
		strings.put("startKeyExchange","Tabadole kelid aaghaaz shod");
		// Cheque states are keyed "0cheque" to "6cheque" and are spread through the table. A
		// caller building the key from a status digit outside 0 to 6 gets null.
		strings.put("5cheque","cheke bargashti be ellate kambood vajh");
		strings.put("amounthelp","- Mablagh ra be rial vared namaeed.");
		strings.put("cmdno","Kheir");
		strings.put("about", "Darbareye...");
		strings.put("wait","Lotfan montazer bemanid...");
		strings.put("billrequest","Darkhaste pardakhte ghabz baraye :");
		strings.put("transactions","Gardeshhaa");
		strings.put("6cheque","chek masdood shode ast");
		strings.put("delete","Hazf");
		strings.put("pinhelp","- Ramze hesab ra vared namaeed.");
		strings.put("sendHelp","- Gozineye ersaal ra entkhab konid.");
		strings.put("installment", "Pardakhte ghest");
		strings.put("trackNumber","Shomareye peygiri:");
		strings.put("balanceResult","Natijeye Soorat hesab");
		strings.put("date","Tarikh");
		strings.put("cmdexit","Khorooj");
		strings.put("2cheque","chek vosool shode ast");
		strings.put("deleteAll","Hazfe hame");
		strings.put("destselect", "Shomare hesabe maghsad");
		strings.put("clearHistory","Hazfe savabegh");
		strings.put("sendingMessage","Ersaale payam");
		// tariff1 opens and tariff2 closes one sentence, with the fee amount placed between them
		// by the caller.
		strings.put("tariff2","rial babate karmozde banki az hesabe shoma kasr migardad.");
		strings.put("savefalse","Khata dar zakhire sazie soorat hessab !");
		strings.put("savetrue","Zakhire sazie soorat hesaab ba movafaghiat anjam shod.");
		strings.put("3cheque","chek vosool nashode ast");
		strings.put("tariff1","moshtarie gerami baraye een darkhast mablagh");
				
		strings.put("row","#");
		strings.put("4cheque","chek batel shode ast");
		strings.put("persian2","");
		strings.put("persian1","");
		strings.put("installmentAccount" , "shomare hesabe daftarche vam");
		strings.put("payBillResult","Natijeye padakhte ghabz");
		strings.put("avalableVersion", "Akharin noskhe : {0}" );
		// This value is the only one written with Unicode escapes rather than Latin letters. The
		// stored string holds those characters, not the backslash sequences.
		strings.put("persian","\u0641\u0627\u0631\u0633\u06cc");
		strings.put("0cheque","Namoshakhas");
		strings.put("1cheque","Shomareye cheke dade shode eshtebah ast");
		strings.put("save","Zakhire");
		strings.put("cmdhelp", "Rahnama");
		strings.put("sentsuccessful","Darkhast ba movafaghiat ersaal shod. natijeye darkhast be mahze daryaft namayesh dade khahad shod.");
		strings.put("enterNumber","Shomare hesabe khod ra vared nameed");
		strings.put("newVersion","noskheye jadide mobile Nemoone montasher shode ast.Bareye daryafte aakharin noskhe be site");
		strings.put("bill","Pardakhte ghabz");
		strings.put("enterSourceNumber","Lotfan shomare hesabe mabda ra vared nameed");
		strings.put("addNewAccNumber", "Shomare hesabe jadid...");
		strings.put("copyRight","Tamamie hoghoghe madi va ma'navi en narmafrzar motalegh be sherkate Sampleware Co mibashad.");
		strings.put("BalanceHelp","Baraye daryafte soorat hesab marahele zir ra anjam dahid:");
		strings.put("28","");
		strings.put("latestVersion","Dar haale haazer aakharin noskheye barnameye mobile Nemoone bar rooye gooshie shoma nasb mibashad.");
		strings.put("trackCheque","Peygirie chek");
		strings.put("select","Entekhab");
		// Messages keyed by plain numbers cover only some values: 0, 2, 6 to 10, 12 to 15, 18 to
		// 21 and 28. A lookup for any other number, such as "1" or "11", returns null.
		strings.put("21","darkhaste moshabehi dar system vojood darad ke hanooz pardazesh nashode ast.");
		strings.put("20","mablaghe enteghale vajhe shoma bish az saghfe mojaze roozane mibashad.");
		strings.put("transfer","Enteghale Vajh");
		strings.put("badbillselect","Lotfan shenase ghabz va shenase pardakhte khod ra ba deghat vared namaeed.");
		strings.put("current","Feli:");
		strings.put("changepassword" , "Taghere ramze oboor");
		strings.put("9","shomare hesab dadeh shode dar system sabt nashode ast.");
		strings.put("selectLanguage","Lotfan zabane morade nazare khod ra entekhab namaeed");
		strings.put("8","Darkhaste morede nazar ghablan taeed shode ast.");
		strings.put("7","Darkhast ghablan laghv shode ast.");
		strings.put("accmng","Modiriate Hesabha");
		strings.put("6","shomare peygirie darkhaste dade shode eshtebah ast.");
		strings.put("sure","Ayaa motmaen hastid ?");
		strings.put("fromaccount","Dar khaste enteghale vajh az hesaabe :");
		strings.put("2","Shekle dastoore dade shode eshtebah ast. mojadadan talash farmaeed.");
		strings.put("installmentAcc","shomare hesabe daftarche vam:");
		strings.put("billcodeError","Shenaseye ghabz ra dorost vared namaeed!!" );
		strings.put("0","khataye kolli samane! lotfan mojadadan talash farmaeed.");
		strings.put("Password","Tagheere ramz");
		strings.put("19","ramze dade shode eshtebah ast!");
		strings.put("variz","Variz");
		strings.put("18","shomare hesabe shoma gheire faal mibashad.");
		strings.put("15","shenase ghabze ya shenaseye pardakhte dade shode eshtebah ast!");
		strings.put("14","shomare hesabe dade shode baraye enteghale vajh motabar nemibashad!");
		strings.put("13","darkhaste pardakhte ghabze dade shode anjam shodeh ya dar hale anjam shodan mibashad!");
		strings.put("error","Khataa");
		strings.put("12","Mojodie hesab baraye tarakonesh morede nazar kafi nemibashad.");
		strings.put("toaccount","Be hesaabe :");
		strings.put("recfund1","Daryaft shod.mablaghe morede nazar az hesabe shoma kasr shode ama be hesabe maghsad variz nashode ast.natijeye amaliaat zarfe 24 saate aayande be shoma enteghal dade khahad shod.hamchenin baraye ettela az natijeye amaliat mitavanid darkhaste khod ra peygiri namaeed.");
		strings.put("10","Ertebat ba samaneye markazi bank ghat shode ast.");
		strings.put("pinMatchError", "Password jadid va tekrare aan yeksan nist!!" );
		strings.put("accessDenied","darkhast konandeh haghe dastrasi be een service ra nadarad.");
		strings.put("request", "Darkhaste peygiri");
		strings.put("yes", "Bale");
		strings.put("fail","Ba movafaghaiat anjam nashod.");
		strings.put("newpin2help","- Ramz ra mojadadan vared namaeed.");
		strings.put("language", "Entekhabe zaban");
		strings.put("set", "Eejaad");
		strings.put("reTypepassword", "Re-type:");
		strings.put("destAccNumber","Shomare hesabe maghsad:");
		// This message states a range of 4 to 8 digits, but the table enforces nothing. The text
		// must be kept in step with whatever length check shows it.
		strings.put("pinLenghtError","Ramz bayad 4 ta 8 ragham bashad!");
		strings.put("exit","Khorooj");
		strings.put("badfund","Nerkhe tarefe baraye enteghale vajh tagheer kardeh ast. lotfan mojadadan talash farmaeed.");
		strings.put("badbillselect3","Ghabze vared shode:");
		strings.put("badbillselect2","Ghabze entekhabie shoma:");

	}
	
	/**
	 * Returns the table itself rather than a copy. A caller that puts or removes entries changes
	 * what every later lookup through this object returns.
	 */
	public Hashtable getStrings() {
		return strings;
	}
}
