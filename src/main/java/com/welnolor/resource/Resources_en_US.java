/*
 * Fills a Hashtable with the English text for each lookup key when the object is built, and
 * getStrings hands that same table to callers. The keys are the words the screens pass to
 * appendLabel and MenuCommand, such as "back", "sure" and "cmddelete", plus failure codes written
 * as decimal text. Every value is a fixed string, so after the constructor returns the content
 * changes only if a caller edits the returned table.
 */
package com.welnolor.resource;

import java.util.Hashtable;

import unnamed.StringResources;

/**
 * English string table keyed by the same lookup keys the screens pass to appendLabel and
 * MenuCommand; keys are case-sensitive, so "Password" and "changepassword" are separate entries.
 */
public class Resources_en_US extends StringResources
{
	/**
	 * Raw Hashtable from String key to String text; Hashtable.get returns null for a key that was
	 * never put, so asking for an absent key yields null, not a blank label.
	 */
	private Hashtable strings = new Hashtable();
	/**
	 * Returns the table itself rather than a copy, so a put or remove by any caller changes what
	 * every later lookup sees.
	 */
	public Hashtable getStrings()
	{
		return strings; 
	}
	/**
	 * Order of the puts does not matter for lookups, but a key put twice keeps only the later text
	 * because Hashtable.put replaces the earlier value.
	 */
	public Resources_en_US()
	{

		// Full-sentence messages such as amountError sit beside labels ending in a colon, like
		// sourceAccNumber; a colon label is followed on the form by the value, as
		// TransferHistoryForm does with fromaccount and the account number.
		strings.put("amountError","Please enter amount.");
			strings.put("warning","do you want to send new request?");
		strings.put("sourceAccNumber","Source Account:");
		strings.put("azaccount","Form account:");

			strings.put("sendError","Error in sending message! please try again!!!");
		strings.put("success","accomplished successfully.");
		strings.put("selectAccount","Account Number");

			// keyExchangeFirst, keyExchangeSuccess and keyExchangeFail, further down, are the
			// three outcomes of the key exchange, and startKeyExchange marks its start.
			strings.put("keyExchangeFirst","you must exchange a key");
			strings.put("keyExchangeSuccess","key is exchanged.");
		strings.put("accounthelp","- please enter your account number.");
			strings.put("installmentfrom","Installment request from account :");
			strings.put("help","Help");
			// genKeyWait and genKey are separate keys with nearly the same text, so changing one
			// does not change the other.
			strings.put("genKeyWait","Generate key");
			strings.put("fundResult","Transfer Fund Result");
		strings.put("deleteAccNumber","Delete");
			strings.put("withamount","with amount (Rial):");
			// Amount labels name the currency in the text itself, so balance, gardesh, amount and
			// withamount must be edited together if the unit changes.
			strings.put("balance","Balance(Rial)");
		strings.put("dstAcc","Dest Accounts");
			strings.put("nexthelp","- select next");
			strings.put("status","Status:");
		strings.put("myAcc","My Accounts");
			// MainForm is the title key ConfirmScreen passes when it builds MainMenuForm; lookups
			// are case-sensitive, so the capital M is part of the key.
			strings.put("MainForm","Northwind Mobile Banking");
		strings.put("cancel","Cancel");
		strings.put("destaccounthelp","- enter destination account number");
			strings.put("billCode","Bill Code:");
			// The {0} in currentVersion, version and avalableVersion is stored literally; this
			// table fills in nothing.
			strings.put("currentVersion","Your Current Version : {0}");
		strings.put("retry","Retry");
		strings.put("badPartner","The Customer's mobile number is not registered.");
			strings.put("enterpin","Please enter your PIN");
			// type1 to type6 form a numbered series of bill kinds; only the numbers 1 to 6 have an
			// entry.
			strings.put("type6","Shahrdari Bill");
			strings.put("type5","Mobile Phone Bill");
			strings.put("type4","Fixed Phone Bill");
		strings.put("type3","Gas Bill");
			strings.put("type2","Electricity Bill");
		strings.put("type1","Water Bill");
			strings.put("pin","PIN:");
			// bardasht and variz, further down, hold the Withdrawal and Deposit labels.
			strings.put("bardasht","Withdrawal");
			strings.put("newpinhelp","- enter your new PIN");
			strings.put("result","Result");
		strings.put("genKey","Generate Key");
			strings.put("passwordfail","Password was Failed!");
		strings.put("adp","Brightline Systems");
			strings.put("gardesh","Amount(Rial)");
		strings.put("passwordSuccess","Password was set.");
			strings.put("paymentcodeError","Bad paymentcode! please try again.");
		strings.put("cmddeleteAll","Delete All");
		strings.put("setting","Settings");
			strings.put("resultLanguage","changes to settings take effect when you restart application.");
			// recbill, recieved and recfund1 hold identical text but are separate keys;
			// TransferHistoryForm shows recfund1 for status 2 and recieved for status 3, so each
			// must be edited on its own.
			strings.put("recbill","is received. The Result will be announced in 24 hours.You may also track your request if need be.");
		strings.put("trackhelp","Follow this steps to track your cheque:");
			strings.put("recieved","is received. The Result will be announced in 24 hours.You may also track your request if need be.");
		strings.put("chequehelp","- please enter your cheque number.");
		// ACC is the key for the Statement label, and balanceResult titles its result.
		strings.put("ACC","Statement");
			strings.put("paybillhelp","Follow this steps to pay a bill:");
			strings.put("send","Send");
		strings.put("copyRight2","Co. All rights reserved.");
		strings.put("copyRight1","Northwind Mobile Banking©");
			strings.put("versionInfo","Version Info");
		strings.put("ButtonVersion","new version");
			strings.put("enterPassword","Password:");
		strings.put("history","History");
			strings.put("passwordhelp","Follow this steps to change your account PIN:");
			strings.put("english","English");
			strings.put("go","Go");
		// The key is spelled KeyExchamge, and a lookup must use exactly this spelling to find it.
		strings.put("KeyExchamge","Key Exchange");
			// badbill, badCheque, badInstallment, badbalance and badfund are the tariff-rate
			// errors for each service, one key per service.
			strings.put("badbill","Tariff rate for paying utility bill is not correct. please try again!");
			strings.put("version","Version {0}");
		strings.put("chequeserial","Cheque with serial:");
			strings.put("servicetype","service type:");
		strings.put("keyExchangeFail","Key Exchange Failed");
			strings.put("next","Next");
			strings.put("clearPassword","Clear Password");
		strings.put("addDestAccNumber","New account...");
			strings.put("badCheque","Tariff rate for tracking cheque is not correct. please try again!");
		// cmddelete, delete and deleteAccNumber all read Delete; TransferHistoryForm uses
		// cmddelete for its delete command.
		strings.put("cmddelete","Delete");
			strings.put("accountNumber","Account Number:");
			strings.put("payhelp","- enter payment code");
		strings.put("selectTrack","Tracking Number");
			strings.put("main","Main");
		strings.put("chequeNumber","Serial Number:");
			strings.put("badInstallment","Tariff rate for installment is not correct. please try again!");
			strings.put("www","www.northwindbank.example");
			strings.put("getversion","");
			strings.put("badbalance","Tariff rate for acquiring Statement is not correct. please try again!");
			strings.put("confirm","Confirm");
			strings.put("paymentCode","Payment Code:");
			strings.put("serviceError","Sorry, this bill is not valid!!");
			strings.put("pinsuccess","Your password has been successfully changed.");
			strings.put("new","New:");
			strings.put("confirmhelp","- confirm sending sms");
		strings.put("selectSourceAccount","Source Account Number");
		strings.put("amount","Amount (Rial):");
			strings.put("enterDestNumber","Please enter destination number");
			strings.put("transferhelp","Follow this steps to transfer fund from your account:");
			strings.put("cmdVersion","Check Version");
		strings.put("pending","is being processed.");
			// badVersion and newVersion both end with "from" and carry no address of their own.
			strings.put("badVersion","The version of Northwind MBC you are using is out dated.you may get the latest version from");
			strings.put("enterpass","Please enter your password:");
		strings.put("back","Back");
			strings.put("billhelp","- enter bill code");
			strings.put("authenticate","Login");
			strings.put("currentpinhelp","- enter your current PIN");
		strings.put("setPassword","Set Password");
			strings.put("startKeyExchange","Key exchange Started");
			// Keys 0cheque to 6cheque form a numbered series of cheque states, and all seven
			// numbers from 0 to 6 are present.
			strings.put("5cheque","Non sufficient fund");
		strings.put("amounthelp","- enter amount in Rials");
			strings.put("cmdno","No");
			strings.put("about","About...");
		strings.put("wait","Please wait...");
			strings.put("billrequest","Pay bill request for:");
			strings.put("transactions","Transactions");
		strings.put("6cheque","cheque has been blocked");
			strings.put("delete","Delete");
			strings.put("pinhelp","- enter account's PIN");
			strings.put("sendHelp","- select send");
			strings.put("installment","Installment");
		strings.put("trackNumber","Tracking Number:");
			strings.put("balanceResult","Statement Result");
			strings.put("date","Date");
			strings.put("cmdexit","Exit");
		strings.put("2cheque","check has been cashed");
			strings.put("deleteAll","Delete All");
			strings.put("destselect","Destination Account Number");
		strings.put("clearHistory","Clear History");
			strings.put("sendingMessage","Sending Message");
			// tariff2 begins mid-sentence with "Rials", so it reads correctly only after a number
			// placed before it; tariff1 is the greeting.
			strings.put("tariff2","Rials will be withdrawn from your account.");
			strings.put("3cheque","check hasn't been cashed");
		strings.put("tariff1","dear user");
			strings.put("row","#");
			strings.put("4cheque","cheque has been canceled");
			strings.put("persian2","");
			strings.put("persian1","");
			strings.put("savefalse","saving statement failed.");
		strings.put("savetrue","Statement saved successfully.");
			strings.put("installmentAccount","Installment Account");
		strings.put("payBillResult","Bill Result");
			strings.put("avalableVersion","Latest Version : {0}");
			strings.put("persian","فارسی");
		strings.put("0cheque","Unknown");  
		strings.put("1cheque","Wrong cheque number");
		strings.put("save","Save");
			// help and cmdhelp, like exit and cmdexit, are distinct keys with the same text.
			strings.put("cmdhelp","Help");
			strings.put("sentsuccessful","Request sent successfully. The result will be presented as soon as received.");
		strings.put("enterNumber","Please enter your number");
			strings.put("newVersion","A new version of Northwind MBC is available.You may get the latest version from");
			strings.put("bill","Pay Bill");
		strings.put("enterSourceNumber","Please enter source number");
		strings.put("addNewAccNumber","New account ...");
			strings.put("copyRight","Northwind Mobile Banking© Brightline Systems Co. All rights reserved.");
			strings.put("BalanceHelp","Follow this steps to receive your statement:");
			strings.put("28","")	;
			strings.put("latestVersion","you are using the latest version of Northwind MBC.");
		strings.put("trackCheque","Track Cheque");
		strings.put("select","Select");
			// Numeric keys are request failure codes. The result screens look them up by the
			// code's decimal text, and the password screen reads "19" directly, so these keys must not
			// be renamed.
			strings.put("21","Duplicate Request!");
			// Failure codes present are 0, 2, 6 to 10, 12 to 15 and 18 to 21; codes 1, 3, 4, 5,
			// 11, 16 and 17 have no entry, so looking them up returns null.
			strings.put("20","Tranfering more than the bank limit is not possible.");
		strings.put("transfer","Transfer Fund");
			strings.put("badbillselect","Wrong billcode and payment code!");
			strings.put("current","Existing:");
		strings.put("changepassword","Change Password");
			strings.put("9","the given account number is wrong. Please provide a correct one!");
			strings.put("selectLanguage","Please Select Your Language");
			strings.put("8","Repeated Confirmation");
			strings.put("7","Request has been canceled.");
		strings.put("accmng","Account Mng");
			strings.put("6","Invalid track number");
			strings.put("sure","Are you sure?");
			strings.put("fromaccount","fund transfer request from account :");
		strings.put("2","the given command syntax is wrong.");
			strings.put("installmentAcc","Installment Account:");
			strings.put("billcodeError","Bad billcode! please try again.");
		strings.put("0","UNKNOW_FAILURE");
		// Password, capitalised, labels Change PIN and is a different key from changepassword,
		// which labels Change Password.
		strings.put("Password","Change PIN");
			strings.put("19","the given password is wrong!");
		strings.put("variz","Deposit");
			strings.put("18","your account is disabled.");
			strings.put("15","the given bill code or payment code is wrong!");
			strings.put("14","the given target account number is not valid!");
			strings.put("13","The specified Utility Payment is already  in progress!");
		strings.put("error","Error");
			strings.put("12","Insufficient fund");
			strings.put("toaccount","to account:");
			strings.put("recfund1","is received. The Result will be announced in 24 hours.You may also track your request if need be.");
			strings.put("10","Channel Connection is lost.");
		// pinMatchError and pinLenghtError are the PIN entry errors; the second key keeps the
		// spelling Lenght and must be looked up that way.
		strings.put("pinMatchError","Your new password entries did not match.");
			strings.put("accessDenied","The Customer doesn't have permission for this request.");
		strings.put("request","Track Request");
		strings.put("yes","Yes"); 
		strings.put("fail","accomplished Unsuccessfully.");
			strings.put("newpin2help","- retype your new PIN");
		strings.put("language","Select Language");
		strings.put("set","Set");
			strings.put("reTypepassword","Re-type:");
			strings.put("destAccNumber","Destination Account:");
		strings.put("pinLenghtError","PIN must be 4 to 8 digits long!");
		strings.put("exit","Exit");
			strings.put("badfund","Tariff rate for money transfer is not correct. please try again!");
			// badbillselect is the heading, and badbillselect2 and badbillselect3 introduce the
			// selected bill and the entered bill that follow it.
			strings.put("badbillselect3","Entered bill:");
			strings.put("badbillselect2","Your selected bill:");
	}
}
