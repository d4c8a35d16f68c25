-- Database cff2: schema and data. DatabaseHelper runs each statement in turn on first use.
CREATE TABLE mst_facts (id INTEGER PRIMARY KEY, facts TEXT NOT NULL, isFav INTEGER DEFAULT 0,
  timestamp TEXT, rating INTEGER DEFAULT 0, batting INTEGER DEFAULT 0, bowling INTEGER DEFAULT 0,
  fielding INTEGER DEFAULT 0, allrounder INTEGER DEFAULT 0, captain INTEGER DEFAULT 0,
  umpiring INTEGER DEFAULT 0, wicketkeeper INTEGER DEFAULT 0, controversies INTEGER DEFAULT 0,
  records INTEGER DEFAULT 0, rules INTEGER DEFAULT 0, womencric INTEGER DEFAULT 0);
-- Countries with flag 1 have their own menu row; the others are the "Other Countries".
CREATE TABLE mst_country (id INTEGER PRIMARY KEY, DESC TEXT NOT NULL, flag INTEGER DEFAULT 0);
CREATE TABLE dtl_country (fact_id INTEGER NOT NULL, cntry_id INTEGER NOT NULL);
CREATE TABLE mst_ipl (id INTEGER PRIMARY KEY, DESC TEXT NOT NULL);
CREATE TABLE dtl_ipl (fact_id INTEGER NOT NULL, ipl_id INTEGER NOT NULL);
CREATE TABLE mst_odiwc (id INTEGER PRIMARY KEY, DESC TEXT NOT NULL);
CREATE TABLE dtl_odiwc (fact_id INTEGER NOT NULL, odiwc_id INTEGER NOT NULL);
-- Row 1 holds the defaults and row 2 the user's choices; flag 1 marks the row in use.
CREATE TABLE tbl_settings (fontsize REAL, fontface TEXT, fontcolor_heading TEXT,
  fontcolor_contents TEXT, isSoundEnabled INTEGER, isEffectEnabled INTEGER, bg_img INTEGER,
  isImgEnabled INTEGER, img_loc TEXT, isRightSliding INTEGER, flag INTEGER, isToolTipEnabled INTEGER);
CREATE TABLE tbl_cnt_of_facts (name TEXT PRIMARY KEY, all_facts INTEGER, captain INTEGER,
  batting INTEGER, bowling INTEGER, fielding INTEGER, wicketkeeper INTEGER, allrounder INTEGER,
  umpiring INTEGER, others INTEGER);

INSERT INTO tbl_settings VALUES (1.0, 'serif', '#FFFFFF', '#FFFFFF', 1, 0, 0, 0, 'top', 1, 1, 1);
INSERT INTO tbl_settings VALUES (1.0, 'serif', '#FFFFFF', '#FFFFFF', 1, 0, 0, 0, 'top', 1, 0, 1);

INSERT INTO mst_facts (id, facts) VALUES
 (1, 'Sachin Tendulkar was the first man to score a double century in a one-day international, 200 not out against South Africa at Gwalior in 2010.'),
 (2, 'Brian Lara holds the highest individual score in Test cricket: 400 not out against England at Antigua in 2004.'),
 (3, 'Muttiah Muralitharan took 800 Test wickets, more than any other bowler.'),
 (4, 'Don Bradman finished his Test career with a batting average of 99.94.'),
 (5, 'Jim Laker took 19 wickets in the Old Trafford Test against Australia in 1956.'),
 (6, 'Kapil Dev captained India to the World Cup title in 1983, beating West Indies in the final at Lord''s.'),
 (7, 'West Indies won the first two men''s World Cups, in 1975 and 1979, both under the captaincy of Clive Lloyd.'),
 (8, 'Imran Khan led Pakistan to the 1992 World Cup title, won in the final against England at Melbourne.'),
 (9, 'Sri Lanka won the 1996 World Cup, beating Australia in the final at Lahore.'),
 (10, 'MS Dhoni finished the 2011 World Cup final with a six at the Wankhede Stadium in Mumbai.'),
 (11, 'Rajasthan Royals, captained by Shane Warne, won the first IPL season in 2008.'),
 (12, 'Brendon McCullum scored 158 not out in the very first IPL match, in 2008.'),
 (13, 'The 2009 IPL season was played in South Africa, and Deccan Chargers won it.'),
 (14, 'Chennai Super Kings won the IPL in both 2010 and 2011.'),
 (15, 'Chris Gayle scored 175 not out against Pune Warriors in 2013, the highest score in the IPL.'),
 (16, 'The first Women''s World Cup was played in England in 1973, two years before the first men''s World Cup.'),
 (17, 'Belinda Clark was the first player to score a double century in a one-day international: 229 not out against Denmark in 1997.'),
 (18, 'Mithali Raj has scored more runs than any other woman in one-day internationals.'),
 (19, 'The first Test match was played between Australia and England at Melbourne in March 1877.'),
 (20, 'Australia won the first Test by 45 runs, and won the Centenary Test of 1977 by the same margin.'),
 (21, 'A cricket pitch is 22 yards long from one set of stumps to the other.'),
 (22, 'An over has six legal deliveries, but Australia used eight-ball overs in Test cricket until 1979.'),
 (23, 'The Decision Review System was first tried in a Test series between Sri Lanka and India in 2008.'),
 (24, 'Steve Bucknor stood as umpire in five World Cup finals in a row, from 1992 to 2007.'),
 (25, 'Umpire Darrell Hair called Muttiah Muralitharan for throwing in the Melbourne Test of 1995.'),
 (26, 'In 1981 Trevor Chappell bowled the last ball underarm, on his brother Greg''s orders, so that New Zealand could not tie the match with a six.'),
 (27, 'In the Bodyline series of 1932-33 England bowled at the batters'' bodies to stop Don Bradman.'),
 (28, 'The Oval Test of 2006 was the first Test to be forfeited: Pakistan refused to take the field after being penalised for ball tampering.'),
 (29, 'Adam Gilchrist hit 149 in the 2007 World Cup final against Sri Lanka.'),
 (30, 'Mark Boucher made 555 dismissals in Test cricket, the most by any wicketkeeper.'),
 (31, 'Jonty Rhodes flew through the air to run out Inzamam-ul-Haq at the 1992 World Cup.'),
 (32, 'Herschelle Gibbs hit six sixes in an over against the Netherlands at the 2007 World Cup.'),
 (33, 'Kenya reached the semi-finals of the 2003 World Cup.'),
 (34, 'Ireland beat England at the 2011 World Cup, with Kevin O''Brien hitting a hundred off 50 balls.'),
 (35, 'Jacques Kallis scored more than 13,000 runs and took more than 250 wickets in Test cricket.'),
 (36, 'Garfield Sobers was the first batter to hit six sixes in an over in first-class cricket, in 1968.'),
 (37, 'Yuvraj Singh hit Stuart Broad for six sixes in an over at the 2007 World Twenty20.'),
 (38, 'Anil Kumble took all ten wickets in an innings against Pakistan at Delhi in 1999.'),
 (39, 'A ball for men''s cricket weighs between 5.5 and 5.75 ounces.'),
 (40, 'Richard Hadlee was the first bowler to take 400 Test wickets.'),
 (41, 'Lord''s in London is known as the Home of Cricket.'),
 (42, 'The Ashes urn is said to hold the ashes of a burnt bail.'),
 (43, 'Cricket was played at the 1900 Paris Olympics, where Great Britain beat France.'),
 (44, 'Pakistan won the 2009 World Twenty20, beating Sri Lanka in the final at Lord''s.'),
 (45, 'Sunil Gavaskar was the first batter to score 10,000 runs in Test cricket, in 1987.'),
 (46, 'Shane Warne''s first ball in an Ashes Test, in 1993, bowled Mike Gatting and was called the Ball of the Century.'),
 (47, 'Rohit Sharma scored 264 against Sri Lanka in 2014, the highest score in men''s one-day internationals.'),
 (48, 'Mumbai Indians won their first IPL title in 2013.'),
 (49, 'Kolkata Knight Riders won their first IPL title in 2012, beating Chennai Super Kings in the final.'),
 (50, 'Anil Kumble took 5 wickets for 5 runs for Royal Challengers Bangalore against Rajasthan Royals in the 2009 IPL.'),
 (51, 'Sachin Tendulkar scored the most runs of the 2010 IPL season.'),
 (52, 'Dickie Bird stood as umpire in the first three World Cup finals.');

UPDATE mst_facts SET batting = 1 WHERE id IN (1, 2, 4, 12, 15, 17, 18, 29, 32, 34, 36, 37, 45, 47, 51);
UPDATE mst_facts SET bowling = 1 WHERE id IN (3, 5, 26, 27, 38, 40, 46, 50);
UPDATE mst_facts SET fielding = 1 WHERE id IN (31);
UPDATE mst_facts SET allrounder = 1 WHERE id IN (8, 35, 36);
UPDATE mst_facts SET captain = 1 WHERE id IN (6, 7, 8, 10, 11);
UPDATE mst_facts SET umpiring = 1 WHERE id IN (23, 24, 25, 28, 52);
UPDATE mst_facts SET wicketkeeper = 1 WHERE id IN (10, 29, 30);
UPDATE mst_facts SET controversies = 1 WHERE id IN (25, 26, 27, 28);
UPDATE mst_facts SET records = 1 WHERE id IN (2, 3, 4, 5, 15, 16, 17, 19, 20, 24, 30, 32, 36, 37, 38, 45, 47);
UPDATE mst_facts SET rules = 1 WHERE id IN (21, 22, 23, 39);
UPDATE mst_facts SET womencric = 1 WHERE id IN (16, 17, 18);

INSERT INTO mst_country (id, DESC, flag) VALUES (1, 'India', 1), (2, 'Australia', 1), (3, 'England', 1),
 (4, 'Pakistan', 1), (5, 'South Africa', 1), (6, 'Sri Lanka', 1), (7, 'New Zealand', 1),
 (8, 'West Indies', 1), (9, 'Netherlands', 0), (10, 'Kenya', 0), (11, 'Ireland', 0);
INSERT INTO dtl_country (fact_id, cntry_id) VALUES (1, 1), (1, 5), (2, 8), (2, 3), (3, 6), (4, 2),
 (5, 3), (5, 2), (6, 1), (6, 8), (7, 8), (8, 4), (8, 3), (9, 6), (9, 2), (10, 1), (11, 2), (12, 7),
 (13, 5), (15, 8), (17, 2), (18, 1), (19, 2), (19, 3), (20, 2), (20, 3), (22, 2), (23, 6), (23, 1),
 (24, 8), (25, 2), (25, 6), (26, 2), (26, 7), (27, 3), (27, 2), (28, 4), (28, 3), (29, 2), (30, 5),
 (31, 5), (31, 4), (32, 5), (32, 9), (33, 10), (34, 11), (34, 3), (35, 5), (36, 8), (37, 1), (37, 3),
 (38, 1), (38, 4), (40, 7), (44, 4), (44, 6), (45, 1), (46, 2), (46, 3), (47, 1), (47, 6), (50, 1),
 (51, 1), (52, 3);
INSERT INTO mst_ipl (id, DESC) VALUES (1, 'IPL 2008'), (2, 'IPL 2009'), (3, 'IPL 2010'),
 (4, 'IPL 2011'), (5, 'IPL 2012'), (6, 'IPL 2013');
INSERT INTO dtl_ipl (fact_id, ipl_id) VALUES (11, 1), (12, 1), (13, 2), (50, 2), (14, 3), (51, 3),
 (14, 4), (49, 5), (15, 6), (48, 6);
INSERT INTO mst_odiwc (id, DESC) VALUES (1, 'World Cup 1975'), (2, 'World Cup 1979'),
 (3, 'World Cup 1983'), (4, 'World Cup 1992'), (5, 'World Cup 1996'), (6, 'World Cup 2003'),
 (7, 'World Cup 2007'), (8, 'World Cup 2011');
INSERT INTO dtl_odiwc (fact_id, odiwc_id) VALUES (7, 1), (7, 2), (52, 1), (52, 2), (52, 3), (6, 3),
 (8, 4), (24, 4), (31, 4), (9, 5), (24, 5), (24, 6), (33, 6), (24, 7), (29, 7), (32, 7), (10, 8),
 (34, 8);

-- The menu's counts, one row per menu key, from the same joins as FactsDatabaseHelper's queries.
CREATE TEMP VIEW fact_groups AS
 SELECT d.fact_id AS fact_id, c.DESC AS name FROM dtl_country d JOIN mst_country c ON c.id = d.cntry_id WHERE c.flag = 1
 UNION SELECT d.fact_id, 'Other Countries' FROM dtl_country d JOIN mst_country c ON c.id = d.cntry_id
  WHERE c.DESC NOT IN (SELECT DESC FROM mst_country WHERE flag = 1)
 UNION SELECT d.fact_id, 'allcountries' FROM dtl_country d JOIN mst_country c ON c.id = d.cntry_id
 UNION SELECT d.fact_id, 'country' FROM dtl_country d JOIN mst_country c ON c.id = d.cntry_id
 UNION SELECT d.fact_id, i.DESC FROM dtl_ipl d JOIN mst_ipl i ON i.id = d.ipl_id
 UNION SELECT d.fact_id, 'allipl' FROM dtl_ipl d JOIN mst_ipl i ON i.id = d.ipl_id
 UNION SELECT d.fact_id, 'iplseasons' FROM dtl_ipl d JOIN mst_ipl i ON i.id = d.ipl_id
 UNION SELECT d.fact_id, w.DESC FROM dtl_odiwc d JOIN mst_odiwc w ON w.id = d.odiwc_id
 UNION SELECT d.fact_id, 'allodiwc' FROM dtl_odiwc d JOIN mst_odiwc w ON w.id = d.odiwc_id
 UNION SELECT d.fact_id, 'odiworldcup' FROM dtl_odiwc d JOIN mst_odiwc w ON w.id = d.odiwc_id
 UNION SELECT id, 'records' FROM mst_facts WHERE records = 1
 UNION SELECT id, 'controversies' FROM mst_facts WHERE controversies = 1
 UNION SELECT id, 'rules' FROM mst_facts WHERE rules = 1
 UNION SELECT id, 'womencric' FROM mst_facts WHERE womencric = 1
 UNION SELECT id, 'all-main' FROM mst_facts;
CREATE TEMP VIEW fact_categories AS
 SELECT fact_id, name FROM fact_groups
 UNION SELECT fact_id, 'categories' FROM fact_groups WHERE name <> 'all-main';
INSERT INTO tbl_cnt_of_facts SELECT g.name, COUNT(*), SUM(f.captain = 1), SUM(f.batting = 1),
 SUM(f.bowling = 1), SUM(f.fielding = 1), SUM(f.wicketkeeper = 1), SUM(f.allrounder = 1),
 SUM(f.umpiring = 1), SUM(f.batting != 1 AND f.bowling != 1 AND f.fielding != 1
  AND f.allrounder != 1 AND f.captain != 1 AND f.umpiring != 1 AND f.wicketkeeper != 1)
 FROM fact_categories g JOIN mst_facts f ON f.id = g.fact_id GROUP BY g.name;
DROP VIEW fact_categories;
DROP VIEW fact_groups;
