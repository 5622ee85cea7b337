package com.welnolor.resource;

import java.util.Hashtable;

import unnamed.StringResources;

/**
 * Farsi string table in Persian script, keyed like Resources_en_US (the same keys, the same
 * numbers and {0} placeholders). PersianText shapes and orders the texts for display. U+200C
 * (zero-width non-joiner, width 0 in the fonts) keeps words such as "mi-shavad" together.
 */
public class Resources_fa_IR extends StringResources
{
	private Hashtable strings = new Hashtable();
	/**
	 * Returns the live table itself, so any change a caller makes is seen by every later lookup.
	 */
	public Hashtable getStrings()
	{
		return strings; 
	}
	/**
	 * Every entry is loaded when the object is built. The order of the put calls does not matter
	 * because each key appears once; putting an existing key again would silently replace the
	 * earlier text.
	 */
	public Resources_fa_IR()
	{

		strings.put("amountError","لطفا مبلغ را وارد کنید.");
			strings.put("warning","آیا مایل به ارسال درخواست جدید هستید؟");
		strings.put("sourceAccNumber","حساب مبدا:");
		strings.put("azaccount","از حساب:");

			strings.put("sendError","خطا در ارسال پیام! لطفا دوباره تلاش کنید!!!");
		strings.put("success","با موفقیت انجام شد.");
		strings.put("selectAccount","شماره حساب");

			strings.put("keyExchangeFirst","ابتدا باید تبادل کلید انجام دهید");
			strings.put("keyExchangeSuccess","کلید مبادله شد.");
		strings.put("accounthelp","- لطفا شماره حساب خود را وارد کنید.");
			strings.put("installmentfrom","درخواست پرداخت قسط از حساب:");
			strings.put("help","راهنما");
			strings.put("genKeyWait","تولید کلید");
			strings.put("fundResult","نتیجه انتقال وجه");
		strings.put("deleteAccNumber","حذف");
			strings.put("withamount","به مبلغ ریال:");
			strings.put("balance","مانده ریال");
		strings.put("dstAcc","حساب\u200cهای مقصد");
			strings.put("nexthelp","- بعدی را انتخاب کنید");
			strings.put("status","وضعیت:");
		strings.put("myAcc","حساب\u200cهای من");
			strings.put("MainForm","همراه بانک نورثویند");
		strings.put("cancel","انصراف");
		strings.put("destaccounthelp","- شماره حساب مقصد را وارد کنید");
			strings.put("billCode","شناسه قبض:");
			// "{0}" is a placeholder for a value filled in at display time; keep it in any
			// rewording.
			strings.put("currentVersion","نسخه فعلی شما: {0}");
		strings.put("retry","تلاش دوباره");
		strings.put("badPartner","شماره همراه مشتری ثبت نشده است.");
			strings.put("enterpin","لطفا رمز خود را وارد کنید");
			// type1 to type6 name the bill types by number, so the digits in these keys must match
			// the bill type codes used elsewhere.
			strings.put("type6","قبض شهرداری");
			strings.put("type5","قبض تلفن همراه");
			strings.put("type4","قبض تلفن ثابت");
		strings.put("type3","قبض گاز");
			strings.put("type2","قبض برق");
		strings.put("type1","قبض آب");
			strings.put("pin","رمز:");
			strings.put("bardasht","برداشت");
			strings.put("newpinhelp","- رمز جدید خود را وارد کنید");
			strings.put("result","نتیجه");
		strings.put("genKey","تولید کلید");
			strings.put("passwordfail","تنظیم رمز ناموفق بود!");
		strings.put("adp","برایتلاین سیستمز");
			strings.put("gardesh","مبلغ ریال");
		strings.put("passwordSuccess","رمز تنظیم شد.");
			strings.put("paymentcodeError","شناسه پرداخت نادرست است! لطفا دوباره تلاش کنید.");
		strings.put("cmddeleteAll","حذف همه");
		strings.put("setting","تنظیمات");
			strings.put("resultLanguage","تغییر تنظیمات پس از اجرای دوباره برنامه اعمال می\u200cشود.");
			// recbill, recieved and recfund1 share the same text. recieved and recfund1 are shown
			// for transfer statuses "3" and "2", so these keys must keep their exact spelling.
			strings.put("recbill","دریافت شد. نتیجه ظرف 24 ساعت اعلام می\u200cشود. در صورت نیاز می\u200cتوانید درخواست خود را پیگیری کنید.");
		strings.put("trackhelp","برای پیگیری چک این مراحل را انجام دهید:");
			strings.put("recieved","دریافت شد. نتیجه ظرف 24 ساعت اعلام می\u200cشود. در صورت نیاز می\u200cتوانید درخواست خود را پیگیری کنید.");
		strings.put("chequehelp","- لطفا شماره چک خود را وارد کنید.");
		strings.put("ACC","صورت حساب");
			strings.put("paybillhelp","برای پرداخت قبض این مراحل را انجام دهید:");
			strings.put("send","ارسال");
		strings.put("copyRight2","محفوظ است.");
		strings.put("copyRight1","همراه بانک نورثویند© تمامی حقوق برای شرکت");
			strings.put("versionInfo","اطلاعات نسخه");
		strings.put("ButtonVersion","نسخه جدید");
			strings.put("enterPassword","رمز عبور:");
		strings.put("history","سوابق");
			strings.put("passwordhelp","برای تغییر رمز حساب این مراحل را انجام دهید:");
			strings.put("english","English");
			strings.put("go","ورود");
		strings.put("KeyExchamge","تبادل کلید");
			strings.put("badbill","نرخ کارمزد پرداخت قبض درست نیست. لطفا دوباره تلاش کنید!");
			strings.put("version","نسخه {0}");
		strings.put("chequeserial","چک با سریال:");
			strings.put("servicetype","نوع خدمت:");
		strings.put("keyExchangeFail","تبادل کلید ناموفق بود");
			strings.put("next","بعدی");
			strings.put("clearPassword","حذف رمز عبور");
		strings.put("addDestAccNumber","حساب جدید...");
			strings.put("badCheque","نرخ کارمزد پیگیری چک درست نیست. لطفا دوباره تلاش کنید!");
		strings.put("cmddelete","حذف");
			strings.put("accountNumber","شماره حساب:");
			strings.put("payhelp","- شناسه پرداخت را وارد کنید");
		strings.put("selectTrack","شماره پیگیری");
			strings.put("main","صفحه اصلی");
		strings.put("chequeNumber","شماره سریال:");
			strings.put("badInstallment","نرخ کارمزد پرداخت قسط درست نیست. لطفا دوباره تلاش کنید!");
			strings.put("www","www.northwindbank.example");
			strings.put("getversion","مراجعه کنید.");
			strings.put("badbalance","نرخ کارمزد دریافت صورت حساب درست نیست. لطفا دوباره تلاش کنید!");
			strings.put("confirm","تایید");
			strings.put("paymentCode","شناسه پرداخت:");
			strings.put("serviceError","متاسفانه این قبض معتبر نیست!!");
			strings.put("pinsuccess","رمز شما با موفقیت تغییر کرد.");
			strings.put("new","جدید:");
			strings.put("confirmhelp","- ارسال پیامک را تایید کنید");
		strings.put("selectSourceAccount","شماره حساب مبدا");
		strings.put("amount","مبلغ به ریال:");
			strings.put("enterDestNumber","لطفا شماره مقصد را وارد کنید");
			strings.put("transferhelp","برای انتقال وجه از حساب خود این مراحل را انجام دهید:");
			strings.put("cmdVersion","بررسی نسخه");
		// Shown for transfer status "4".
		strings.put("pending","در حال انجام است.");
			strings.put("badVersion","نسخه همراه بانک نورثویند شما قدیمی است. برای دریافت آخرین نسخه به");
			strings.put("enterpass","لطفا رمز عبور خود را وارد کنید:");
		strings.put("back","بازگشت");
			strings.put("billhelp","- شناسه قبض را وارد کنید");
			strings.put("authenticate","ورود");
			strings.put("currentpinhelp","- رمز فعلی خود را وارد کنید");
		strings.put("setPassword","تنظیم رمز عبور");
			strings.put("startKeyExchange","تبادل کلید آغاز شد");
			// The 0cheque to 6cheque entries are looked up by a leading status digit, so these
			// keys must keep that form.
			strings.put("5cheque","موجودی کافی نیست");
		strings.put("amounthelp","- مبلغ را به ریال وارد کنید");
			strings.put("cmdno","خیر");
			strings.put("about","درباره...");
		strings.put("wait","لطفا صبر کنید...");
			strings.put("billrequest","درخواست پرداخت قبض برای:");
			strings.put("transactions","گردش حساب");
		strings.put("6cheque","چک مسدود شده است");
			strings.put("delete","حذف");
			strings.put("pinhelp","- رمز حساب را وارد کنید");
			strings.put("sendHelp","- ارسال را انتخاب کنید");
			strings.put("installment","پرداخت قسط");
		strings.put("trackNumber","شماره پیگیری:");
			strings.put("balanceResult","نتیجه صورت حساب");
			strings.put("date","تاریخ");
			strings.put("cmdexit","خروج");
		strings.put("2cheque","چک وصول شده است");
			strings.put("deleteAll","حذف همه");
			strings.put("destselect","شماره حساب مقصد");
		strings.put("clearHistory","حذف سوابق");
			strings.put("sendingMessage","در حال ارسال پیام");
			strings.put("tariff2","ریال از حساب شما برداشت می\u200cشود.");
			strings.put("3cheque","چک وصول نشده است");
		strings.put("tariff1","کاربر گرامی");
			strings.put("row","#");
			strings.put("4cheque","چک باطل شده است");
			strings.put("persian2","");
			strings.put("persian1","");
			strings.put("savefalse","ذخیره صورت حساب ناموفق بود.");
		strings.put("savetrue","صورت حساب با موفقیت ذخیره شد.");
			strings.put("installmentAccount","حساب قسط");
		strings.put("payBillResult","نتیجه پرداخت قبض");
			strings.put("avalableVersion","آخرین نسخه: {0}");
			// Kept in its own script so the language can be recognised whatever language is
			// active.
			strings.put("persian","فارسی");
		strings.put("0cheque","نامشخص");  
		strings.put("1cheque","شماره چک نادرست است");
		strings.put("save","ذخیره");
			strings.put("cmdhelp","راهنما");
			strings.put("sentsuccessful","درخواست با موفقیت ارسال شد. نتیجه به محض دریافت نمایش داده می\u200cشود.");
		strings.put("enterNumber","لطفا شماره خود را وارد کنید");
			strings.put("newVersion","نسخه جدید همراه بانک نورثویند منتشر شده است. برای دریافت آخرین نسخه به");
			strings.put("bill","پرداخت قبض");
		strings.put("enterSourceNumber","لطفا شماره مبدا را وارد کنید");
		strings.put("addNewAccNumber","حساب جدید ...");
			strings.put("copyRight","همراه بانک نورثویند© تمامی حقوق برای شرکت برایتلاین سیستمز محفوظ است.");
			strings.put("BalanceHelp","برای دریافت صورت حساب این مراحل را انجام دهید:");
			strings.put("28","")	;
			strings.put("latestVersion","شما از آخرین نسخه همراه بانک نورثویند استفاده می\u200cکنید.");
		strings.put("trackCheque","پیگیری چک");
		strings.put("select","انتخاب");
			// Numeric keys are request failure codes. The result screens look them up by the
			// code's decimal text, and the password screen reads "19" directly, so these keys must not
			// be renamed.
			strings.put("21","درخواست تکراری!");
			strings.put("20","انتقال بیش از سقف مجاز بانک ممکن نیست.");
		strings.put("transfer","انتقال وجه");
			strings.put("badbillselect","شناسه قبض و شناسه پرداخت نادرست است!");
			strings.put("current","فعلی:");
		strings.put("changepassword","تغییر رمز عبور");
			strings.put("9","شماره حساب داده شده نادرست است. لطفا شماره درست را وارد کنید!");
			strings.put("selectLanguage","لطفا زبان خود را انتخاب کنید");
			strings.put("8","تایید تکراری");
			strings.put("7","درخواست لغو شده است.");
		strings.put("accmng","مدیریت حساب");
			strings.put("6","شماره پیگیری نامعتبر است");
			strings.put("sure","آیا مطمئن هستید؟");
			strings.put("fromaccount","درخواست انتقال وجه از حساب:");
		strings.put("2","قالب دستور نادرست است.");
			strings.put("installmentAcc","حساب قسط:");
			strings.put("billcodeError","شناسه قبض نادرست است! لطفا دوباره تلاش کنید.");
		// Fallback text for failure code 0.
		strings.put("0","خطای نامشخص");
		strings.put("Password","تغییر رمز");
			strings.put("19","رمز داده شده نادرست است!");
		strings.put("variz","واریز");
			strings.put("18","حساب شما غیرفعال است.");
			strings.put("15","شناسه قبض یا شناسه پرداخت نادرست است!");
			strings.put("14","شماره حساب مقصد معتبر نیست!");
			strings.put("13","پرداخت این قبض در حال انجام است!");
		strings.put("error","خطا");
			strings.put("12","موجودی کافی نیست");
			strings.put("toaccount","به حساب:");
			strings.put("recfund1","دریافت شد. نتیجه ظرف 24 ساعت اعلام می\u200cشود. در صورت نیاز می\u200cتوانید درخواست خود را پیگیری کنید.");
			strings.put("10","ارتباط با سامانه قطع شده است.");
		strings.put("pinMatchError","رمزهای جدید وارد شده یکسان نیستند.");
			strings.put("accessDenied","مشتری اجازه این درخواست را ندارد.");
		strings.put("request","پیگیری درخواست");
		strings.put("yes","بله"); 
		strings.put("fail","ناموفق بود.");
			strings.put("newpin2help","- رمز جدید را دوباره وارد کنید");
		strings.put("language","انتخاب زبان");
		strings.put("set","تنظیم");
			strings.put("reTypepassword","تکرار:");
			strings.put("destAccNumber","حساب مقصد:");
		// Length rule shown to the user. It is text only and enforces nothing.
		strings.put("pinLenghtError","رمز باید 4 تا 8 رقم باشد!");
		strings.put("exit","خروج");
			strings.put("badfund","نرخ کارمزد انتقال وجه درست نیست. لطفا دوباره تلاش کنید!");
			strings.put("badbillselect3","قبض وارد شده:");
			strings.put("badbillselect2","قبض انتخابی شما:");
	}
}
