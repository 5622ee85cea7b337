/*
 * Turns newline-separated server replies into balance, fund, bill, cheque and installment records,
 * reference strings and reply headers. Every parser decodes the bytes with the platform default
 * charset, splits on "\n" through DelimitedTokens and reads lines strictly by position, discarding
 * some lines unread. Each read is guarded by hasMoreTokens, so a reply shorter than its layout
 * returns a partly filled object instead of failing. The one shared instance holds no state
 * between calls, so it can be reused for any number of replies.
 */
package unnamed;

public class ResponseParser
{
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static ResponseParser instance = new ResponseParser();

    public static ResponseParser getInstance()
    {
        return instance;
    }

    private ResponseParser()
    {
    }

    /**
     * Layout: account number, skipped line, currency, name, balance, skipped line, then up to
     * three date and balance pairs. A five-line reply fills the fields up to balance and leaves
     * all three dated pairs unset.
     */
    public BalanceInfo parseBalance(byte[] data)
    {
        String dataString = new String(data);
        BalanceInfo info = new BalanceInfo();
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            info.setAccountNumber(tokens.nextToken().trim());
        }
        // This unread line sits between account number and currency; without the skip every later
        // field would shift one place.
        if (tokens.hasMoreTokens())  //skip a token
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            info.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setBalance(tokens.nextToken().trim());
        }
        // Skipping this line puts the first date on line seven; removing it would store that date
        // as the balance.
        if (tokens.hasMoreTokens())  // skip a token
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            info.setDateOne(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setBalanceOne(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setDateTwo(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setBalanceTwo(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setDateThree(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            info.setBalanceThree(tokens.nextToken().trim());
        }
        return info;
    }

    /**
     * Layout: account number, skipped line, date, amount, currency, description, destination
     * account, track number. parseShortFund, parseFundWithExtra and parseFundCompact fill the same
     * FundRecord in other orders, so the caller has to pick the parser that matches the reply it
     * asked for.
     */
    public FundRecord parseFund(byte[] data)
    {
        String dataString = new String(data);
        FundRecord record = new FundRecord();
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        {
            record.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            record.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDescription(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDestAccount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setTrackNumber(tokens.nextToken().trim());
        }
        return record;
    }

    /**
     * Layout: account, two skipped lines, date, currency, description, amount, skipped line, track
     * number, destination account. It fills the same record type as parseFund, but the order
     * differs.
     */
    public FundRecord parseShortFund(byte[] data)
    {
        String dataString = new String(data);
        FundRecord record = new FundRecord();

        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            record.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            record.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDescription(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setAmount(tokens.nextToken().trim());
        }
        // This unread line sits between amount and track number; without the skip the track number
        // would land in the destination field.
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            record.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDestAccount(tokens.nextToken().trim());
        }
        return record;
    }

    /**
     * Layout as parseFund without the amount line: account, skipped line, date, currency,
     * description, destination account, track number. An optional bank account line follows.
     */
    public FundRecord parseFundWithExtra(byte[] data)
    {
        String dataString = new String(data);
        FundRecord record = new FundRecord();

        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            record.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            record.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDescription(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDestAccount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setTrackNumber(tokens.nextToken().trim());
        }
        // Only the first line after the track number is used as the bank account; any further
        // lines are left unread.
        if (tokens.hasMoreTokens())
        {
            String token = tokens.nextToken();
            if (token != null)
            {
                token = token.trim();
                record.setBankAccount(token);
            }
        }
        return record;
    }

    /**
     * Layout: account number, three skipped lines, date, currency, track number, description,
     * destination account; no amount is read. The date is stored as read, without trim, so
     * surrounding spaces or a trailing carriage return stay in it.
     */
    public FundRecord parseFundCompact(byte[] data)
    {
        String dataString = new String(data);
        FundRecord record = new FundRecord();
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            record.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            record.setDate(tokens.nextToken());
        }
        if (tokens.hasMoreTokens())
        {
            record.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDescription(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            record.setDestAccount(tokens.nextToken().trim());
        }
        return record;
    }

    /**
     * Layout: account number, skipped line, date, currency, bank name, amount, bill type, track
     * number, bill code, payment code; ten lines for a full reply.
     */
    public Bill parseBill(byte[] data)
    {
        String dataString = new String(data);

        Bill bill = new Bill();
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        {
            bill.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBankName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillType(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillCode(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setPaymentCode(tokens.nextToken().trim());
        }
        return bill;
    }

    /**
     * Layout: account number, two skipped lines, date, bank name, amount, currency, skipped line,
     * track number, skipped line, bill type, bill code, payment code; thirteen lines for a full
     * reply.
     */
    public Bill parseBillVariant(byte[] data)
    {
        String dataString = new String(data);
        Bill bill = new Bill();

        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        {
            bill.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBankName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setCurrency(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillType(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillCode(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setPaymentCode(tokens.nextToken().trim());
        }
        return bill;
    }

    /**
     * Layout: account number, three skipped lines, date (kept untrimmed), bank name, track number,
     * amount, skipped line, bill type, bill code, payment code. After reading, a bill type or
     * amount of "0" is filled in from the bill and payment codes.
     */
    public Bill parseBillNormalized(byte[] data)
    {
        String dataString = new String(data);
        Bill bill = new Bill();

        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        {
            bill.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setDate( tokens.nextToken());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBankName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillType(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setBillCode(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            bill.setPaymentCode(tokens.nextToken().trim());
        }
        // A bill type of "0" becomes the second-to-last character of the bill code: for
        // "1234567890", length 10, substring(8, 9) gives "9". The bill code must then hold at
        // least two characters.
        if ("0".equals(bill.getBillType()))
        {
            bill.setBillType(bill.getBillCode().substring(bill.getBillCode().length()-2, bill.getBillCode().length()-1));
        }
        // An amount of "0" is rebuilt from the payment code by dropping its last five characters
        // and appending "000": "2500012345" gives substring(0, 5) = "25000", then "25000000". The
        // payment code must then hold at least five characters.
        if ("0".equals(bill.getAmount()))
        {
            String strAmount = bill.getPaymentCode();
            bill.setAmount(strAmount.substring(0, strAmount.length()-5) + "000");
        }
        return bill;
    }

    /**
     * Layout: account number, skipped line, name, bank name, branch, status, phone, address.
     */
    public Cheque parseCheque(byte[] data)
    {
        String dataString = new String(data);

        Cheque cheque = new Cheque();
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            cheque.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setBankName(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setBranch(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setStatus(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setPhone(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            cheque.setAddress(tokens.nextToken().trim());
        }
        return cheque;
    }

    /**
     * Returns the trimmed third line, or null when the reply has fewer than three lines.
     */
    public String parseReference(byte[] data)
    {
        String dataString = new String(data);
        String reference = null;
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        { //skip a token
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {  //skip a token
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            reference = tokens.nextToken().trim();
        }
        return reference;
    }

    /**
     * Layout: id, skipped line, status, account number, date, amount, destination account, track
     * number. parseInstallmentWithExtra has no account line in this place and instead reads the
     * account from an optional trailing line.
     */
    public Installment parseInstallment(byte[] data)
    {
        String dataString = new String(data);
        Installment installment=new Installment();

        DelimitedTokens tokens= new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            installment.setId(tokens.nextToken().trim());
        }
        //skip a token
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            installment.setStatus(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDestAccount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setTrackNumber(tokens.nextToken().trim());
        }

        return installment;
    }

    public Installment parseInstallmentWithExtra(byte[] data)
    {
        String dataString = new String(data);
        Installment installment=new Installment();

        DelimitedTokens tokens= new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            installment.setId(tokens.nextToken().trim());
        }
        //skip a token
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            installment.setStatus(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDestAccount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setTrackNumber(tokens.nextToken().trim());
        }
        // The line after the track number, when present, supplies the account number; without it
        // the account stays unset.
        if (tokens.hasMoreTokens())
        {
            String token = tokens.nextToken();
            if (token != null)
            {
                token = token.trim();
                installment.setAccountNumber(token);
            }
        }

        return installment;
    }


    /**
     * Layout: id, three skipped lines, status (stored untrimmed), date, track number, amount,
     * destination account; no account number is read.
     */
    public Installment parseInstallmentAlt(byte[] data)
    {
        String dataString = new String(data);
        Installment installment=new Installment();

        DelimitedTokens tokens= new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            installment.setId(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            installment.setStatus(tokens.nextToken());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDestAccount(tokens.nextToken().trim());
        }
        return installment;
    }

    /**
     * Layout: id, two skipped lines, status, date, amount, account number, skipped line, track
     * number, destination account.
     */
    public Installment parseInstallmentCompact(byte[] data)
    {
        String dataString = new String(data);
        Installment installment=new Installment();

        DelimitedTokens tokens= new DelimitedTokens(dataString, "\n");

        if (tokens.hasMoreTokens())
        {
            installment.setId(tokens.nextToken().trim());
        }
        //skip a token
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        //skip a token
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            installment.setStatus(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDate(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAmount(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setAccountNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {
            installment.setTrackNumber(tokens.nextToken().trim());
        }
        if (tokens.hasMoreTokens())
        {
            installment.setDestAccount(tokens.nextToken().trim());
        }
        return installment;
    }

    /**
     * Returns the second line exactly as read, untrimmed, or null when the reply has fewer than
     * two lines; parseReference instead takes the trimmed third line.
     */
    public String parseReferenceShort(byte[] data)
    {
        String s = new String(data);
        String reference = null;
        DelimitedTokens tokens = new DelimitedTokens(s, "\n");

        if (tokens.hasMoreTokens())
        { //skip a token
            tokens.nextToken();
        }
        if (tokens.hasMoreTokens())
        {  //just return the second token
            reference = tokens.nextToken();
        }
        return reference;
    }

    /**
     * The first line is discarded and the second is the type marker. Only markers 99 and 90 carry a
     * status code and a name. Any other marker returns with just the marker set.
     */
    public ReplyHeader parseServerResponse(byte[] data)
    {
        // Holds -1 only until a code line is read, and setCode is called only after that read, so
        // -1 never reaches the header.
        int code = -1;
        ReplyHeader info = new ReplyHeader();
        String dataString = new String(data);
        DelimitedTokens tokens = new DelimitedTokens(dataString, "\n");
        if (tokens.hasMoreTokens())
        {
            // The first line carries nothing the header uses and is read only to reach the marker.
            tokens.nextToken();
        }
        //parse out the type marker
        if (tokens.hasMoreTokens())
        {
            // A non-numeric marker line yields marker 99 with code 0 and returns at once. So the 99
            // branch below only sees a marker that actually parsed as 99.
            try
            {
                // trim lets a marker line such as " 90 " still parse as 90.
                info.setMarker(Integer.parseInt(tokens.nextToken().trim()));
            }
            catch (NumberFormatException e)
            {
                info.setMarker(ResponseDispatcher.ERROR);
                info.setCode(0);
                return info;
            }
        }
        // Marker 99 layout: status code, then name. The code is normalized and stored only when at
        // least one more line follows it. Otherwise the header keeps code 0. A missing
        // code line returns at once, and a code that is no number counts as 0.
        if (info.getMarker() == ResponseDispatcher.ERROR)
        {
            if (!tokens.hasMoreTokens())
            {
                return info;
            }
            try
            {
                code = Integer.parseInt(tokens.nextToken().trim());
            }
            catch (NumberFormatException e)
            {
                code = 0;
            }
            if (tokens.hasMoreTokens())
            {
                // Examples through this table: 23 becomes 10, 17 becomes 9, 4 becomes 2, 7 stays
                // 7, and 3 or 5, which no case lists, fall to the default and become 0.
                switch (code)
                {
                    case 10:
                    case 22:
                    case 23:
                    case 24:
                        code = 10;
                        break;
                    case 11:
                    case 16:
                    case 1:
                    case 0:
                        code = 0;
                        break;
                    case 25:
                    case 17:
                    case 9:
                        code = 9;
                        break;
                    case 4:
                    case 2:
                        code = 2;
                        break;
                    case 28:
                    case 21:
                    case 20:
                    case 19:
                    case 18:
                    case 15:
                    case 14:
                    case 13:
                    case 12:
                    case 8:
                    case 7:
                    case 6:
                        //do nothing
                        break;
                    default:
                        code=0;
                }
                info.setCode(code);
            }
            if (tokens.hasMoreTokens())
            {
                // The name is the line right after the code, so whenever a name is set the code
                // has been set as well.
                info.setName(tokens.nextToken().trim());
            }
            return info;
        }
        else if (info.getMarker() == 90)
        {
            // Marker 90 layout: name, three skipped lines, a flag line, then the status code. The
            // code is read only when the flag is "0" and a code line follows; a code that is no
            // number counts as 0.
            if (tokens.hasMoreTokens())
            {
                // Here the name comes before the code, the reverse of the marker 99 order.
                info.setName(tokens.nextToken().trim());
            }
            if (tokens.hasMoreTokens())
            {    //skip a token
                tokens.nextToken();
            }
            if (tokens.hasMoreTokens())
            {    //skip a token
                tokens.nextToken();
            }
            if (tokens.hasMoreTokens())
            {    //skip a token
                tokens.nextToken();
            }
            if (tokens.hasMoreTokens())
            {
                String s = tokens.nextToken().trim();
                // A flag other than "0" returns with only the name set; the code is then left
                // unset.
                if ("0".equals(s) && tokens.hasMoreTokens())
                {
                    try
                    {
                        code = Integer.parseInt(tokens.nextToken().trim());
                    }
                    catch (NumberFormatException e)
                    {
                        code = 0;
                    }
                    if (tokens.hasMoreTokens())
                    {
                        // Differs from the marker 99 table only in that 22-24 become 0 and 10 is
                        // kept as is.
                        switch (code)
                        {
                            case 24:
                            case 23:
                            case 22:
                            case 11:
                            case 1:
                            case 0:
                                code = 0;
                                break;
                            case 25:
                            case 17:
                            case 9:
                                code = 9;
                                break;
                            case 4:
                            case 2:
                                code = 2;
                                break;
                            case 28:
                            case 21:
                            case 20:
                            case 19:
                            case 18:
                            case 15:
                            case 14:
                            case 13:
                            case 12:
                            case 10:
                            case 8:
                            case 7:
                            case 6:
                                //do nothing
                                break;
                            default:
                                code=0;
                        }
                        info.setCode(code);
                    }
                }
            }
            return info;
        }
        return info;
    }
}
